/*
 * Exercises the static helpers of the leetcode Test class on small arrays and version strings. The
 * class is named in full because its simple name clashes with JUnit's Test annotation.
 */
package com.calretor.ehscheck.leetcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LeetcodeTest {

    @Test
    public void searchFindsTheIndexOrMinusOne() {
        int[] nums = {-1, 0, 3, 5, 9, 12};
        // 9 sits at index 4 of the sorted input. A missing value and an empty array both give -1.
        assertEquals(4, com.calretor.ehscheck.leetcode.Test.search(nums, 9));
        assertEquals(0, com.calretor.ehscheck.leetcode.Test.search(nums, -1));
        assertEquals(-1, com.calretor.ehscheck.leetcode.Test.search(nums, 2));
        assertEquals(-1, com.calretor.ehscheck.leetcode.Test.search(new int[0], 2));
    }

    @Test
    public void compareVersionComparesSegmentsFromTheLeft() {
        // Segments compare as numbers from the left: in the second segment 10 beats 2, and a
        // missing segment counts as 0, so 1.0 equals 1.
        assertEquals(-1, com.calretor.ehscheck.leetcode.Test.compareVersion("1.10", "2.0"));
        assertEquals(1, com.calretor.ehscheck.leetcode.Test.compareVersion("1.10", "1.2"));
        assertEquals(0, com.calretor.ehscheck.leetcode.Test.compareVersion("1.0", "1"));
    }

    @Test
    public void arrayCallsGiveTheirResults() {
        assertArrayEquals(new int[]{0, 1}, com.calretor.ehscheck.leetcode.Test.twoSum(new int[]{2, 7, 11}, 9));
        // Rotating right by 7 on five elements moves by 7 mod 5 = 2, which brings 4 and 5 to the
        // front.
        assertArrayEquals(new int[]{4, 5, 1, 2, 3}, com.calretor.ehscheck.leetcode.Test.rotate(new int[]{1, 2, 3, 4, 5}, 7));
        assertArrayEquals(new int[]{1, 2, 3}, com.calretor.ehscheck.leetcode.Test.sort(new int[]{3, 1, 2}));
    }
}
