/*
 * Checks AttachFile's extension parsing, and that the add placeholder is left out of the files to
 * upload.
 */
package com.calretor.ehscheck.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AttachFileTest {

    @Test
    public void fileExtensionIsTheLastPieceOfTheName() {
        AttachFile file = new AttachFile();
        file.AttachmentFilename = "report.v2.PDF";
        // Only the text after the last dot counts, lowercased. A name with no dot gives the
        // fallback label.
        assertEquals("pdf", file.getFileExtension());
        file.AttachmentFilename = "readme";
        assertEquals("未知文件", file.getFileExtension());
    }

    @Test
    public void addButtonIsNoFileToUpload() {
        AttachFile add = new AttachFile();
        add.isAdd = true;
        assertTrue(AttachFile.getUnUploadFiles(Collections.singletonList(add)).isEmpty());
    }
}
