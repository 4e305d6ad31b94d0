/*
 * Plain holder for an error body's message text and numeric status code.
 */
package com.calretor.ehscheck.network.bean;

public class ErrorRes {

        public String message;
        public int status_code;

}
