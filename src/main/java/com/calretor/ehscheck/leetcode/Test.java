/*
 * A collection of standalone static exercises on arrays, linked lists and strings, held in one
 * class. The exercises include binary search, a first-bad-version search against a local stub,
 * bubble sort, rotation, two-sum, a sorted-array median, linked-list walks, version comparison and
 * a modular Fibonacci. The methods share no state and can be called in any order. Several of them
 * change the array they are given and return that same array.
 */
package com.calretor.ehscheck.leetcode;

import java.util.Arrays;
import java.util.HashMap;

public class Test {

    public static int search(int[] nums, int target) {
        if (nums == null || nums.length == 0) {
            return -1;
        }
        // Standard binary search over an ascending array. Example: [1,3,5,7] with target 5 checks
        // mid 1 (value 3), then sets min to 2 and mid to 2, where it finds the target.
        int max = nums.length - 1;
        int min = 0;
        int mid = (max + min) / 2 + min;
        while (min <= max) {
            int findNum = nums[mid];
            if (findNum == target) {
                return mid;
            }
            if (findNum < target) {
                // Pre-increment moves mid past the checked slot and stores that value in min in
                // one step.
                min = ++mid;
            } else {
                max = --mid;
            }
            mid = (max - min) / 2 + min;
        }
        return -1;
    }

    public static int firstBadVersion(int n) {
        if (isBadVersion(1)){
            return 1;
        }
        // The loop records the last good mid and the last bad mid. As soon as the two are
        // adjacent, firstBad is the boundary.
        int min = 0;
        int max = n;
        int mid = (max - min) / 2 + min;

        int preGood = min;
        int firstBad = max;
        while (min <= max) {
            boolean badVersion = isBadVersion(mid);
            if (!badVersion) {
                min = mid + 1;
                preGood = mid;
            } else {
                max = mid - 1;
                firstBad = mid;
            }
            mid = (max - min) / 2 + min;
            if (preGood + 1 == firstBad) {
                return firstBad;
            }
        }
        return n;
    }

    /**
     * Stub: every version from 1 up counts as bad.
     */
    private static boolean isBadVersion(int v) {
        return v >= 1;
    }

    public static int searchInsert(int[] nums, int target) {
        if (nums == null || nums.length == 0) {
            return -1;
        }
        int max = nums.length - 1;
        int min = 0;
        // When the target is absent, the loop ends with min at the insertion point. Example:
        // [1,3,5,6] with target 2 sets max to 0, then min to 1, and returns 1. An empty or null
        // array returns -1.
        int mid = (max + min) / 2 + min;
        while (min <= max) {
            int findNum = nums[mid];
            if (findNum == target) {
                return mid;
            }
            if (findNum < target) {
                min = ++mid;
            } else {
                max = --mid;
            }
            mid = (max - min) / 2 + min;
        }
        return min;
    }

    /**
     * Sorts ascending in place by adjacent swaps. Each outer pass scans the whole array.
     */
    public static int[] sort(int[] nums) {
        //从后往前循环
        for (int i = nums.length - 1; i >= 0; i--) {
            // 0 - i 这个区间中把最大的数据放到i位置上的过程
            // 前一个数据大于后一个数据交换位置，从而把最大的数据放置后面
            for (int j = 0; j < nums.length - 1; j++) {
                int prev = nums[j];
                int last = nums[j+1];
                if (prev > last) {
                    nums[j+1] = prev;
                    nums[j] = last;
                }
            }
        }
        return nums;
    }

    /**
     * Squares in place, then re-sorts the same array. Example: [-4,-1,0,3] becomes [16,1,0,9],
     * then [0,1,9,16].
     */
    public int[] sortedSquares(int[] nums) {
        for (int i = 0; i < nums.length; i++) {
            nums[i] = nums[i]*nums[i];
        }
        Arrays.sort(nums);
        return nums;
    }

    public static int[] rotate(int[] nums, int k) {
        int length = nums.length;
        // Reduces k so that whole turns are skipped. Example: with length 5 and k 7, m is 2, so
        // [1,2,3,4,5] becomes [4,5,1,2,3]. A negative m skips the loop.
        int m = k % length;
        for (int j = 0; j < m; j++) {
            //从后往前遍历
            int last = nums[length-1];
            for (int i = length-1; i > 0; i--) {
                nums[i] = nums[i-1];
            }
            nums[0] = last;
        }
        return nums;
    }

    public static int[] twoSum(int[] nums, int target) {
        // Maps each value seen so far to its index. The lookup runs before the put, so no element
        // pairs with itself. Example: [2,7,11,15] with target 9 returns [0,1] at i 1. Returns null
        // when no pair exists.
        HashMap<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < nums.length; i++) {
            int num = nums[i];
            int tmp = target - num;
            if (map.containsKey(tmp)) {
                return new int[]{map.get(tmp), i};
            }
            map.put(num, i);
        }

        return null;
    }

    public static double findMedianSortedArrays(int[] nums1, int[] nums2) {
        int length = nums1.length + nums2.length;
        // For a length of 3, mid is 1.5, so the merge stops at i 2 and returns arr[1]. For a
        // length of 4, mid is 2.0 and the result is the average of arr[2] and arr[1].
        float mid = length / 2.0f;
        //计算中间位置

        int[] arr = new int[length];

        int i1 = 0;
        int i2 = 0;

        for (int i = 0; i < arr.length; i++) {
            //把小的放进新的数组中
            if (i1 > nums1.length-1 || i2 > nums2.length-1) {

                if (i1 > nums1.length-1) {
                    if (i2 <= nums2.length-1) {
                        arr[i] = nums2[i2];
                        i2++;
                    }
                } else {
                    arr[i] = nums1[i1];
                    i1++;
                }
            } else {
                int num1 = nums1[i1];
                int num2 = nums2[i2];
                if (num1 >= num2) {
                    arr[i] = num2;
                    i2++;
                } else {
                    arr[i] = num1;
                    i1++;
                }
            }
            //长度满足
            if (i >= mid) {
                //偶数去平均值
                if (length % 2 == 0) {
                    return (arr[i] + arr[i - 1]) / 2.0f;
                }
                //奇数返回前一个数
                return arr[i - 1];
            }
        }
        // A single element never reaches i >= 0.5 inside the loop, so it is returned here. Two
        // empty arrays give 0.
        if (length == 1) {
            return arr[0];
        }
        return 0;
    }

    public static class ListNode {
        int val;
        ListNode next;
        ListNode(int x) { val = x; }
    }

    public static ListNode getKthFromEnd(ListNode head, int k) {
        ListNode first = head;
        ListNode second = head;
        // First is moved k nodes ahead, then both pointers advance together until first runs off
        // the end. Example: in 1→2→3→4→5 with k 2, the result is node 4. A k of 0 returns null,
        // and a k beyond the length returns head.
        while (first != null && k > 0) {
            first = first.next;
            k--;
        }

        while (null != first) {
            first = first.next;
            second = second.next;
        }
        return second;
    }

    /**
     * Digits are stored least significant first. Example: 2→4→3 plus 5→6→4 gives 7→0→8, with the
     * carry of 1 from 4+6 added to the next sum. Two null lists return null.
     */
    public static ListNode addTwoNumbers(ListNode l1, ListNode l2) {
        ListNode root = null;
        ListNode tmpNode = null;
        //保存十位数
        int tensVal = 0;
        while (l1 != null || l2 != null) {
            int num1 = 0;
            if (l1 != null) {
                num1 = l1.val;
                l1 = l1.next;
            }
            int num2 = 0;
            if (l2 != null) {
                num2 = l2.val;
                l2 = l2.next;
            }
            int sum = num1 + num2 + tensVal;
            if (sum > 9) {
                tensVal = sum / 10;
                sum = sum % 10;
            } else {
                tensVal = 0;
            }


            //创建新的节点
            if (null == root) {
                root = new ListNode(sum);
                tmpNode = root;
            } else {
                tmpNode.next = new ListNode(sum);
                tmpNode = tmpNode.next;
            }
        }
        if (tensVal > 0) {
            //while循环完毕还有十位数则进一位
            tmpNode.next = new ListNode(tensVal);
        }
        return root;
    }

    /**
     * Sorts the caller's array in place before copying its first k values.
     */
    public static int[] smallestK(int[] arr, int k) {
        int[] result = new int[k];
        if (k == 0) {
            return result;
        }

        Arrays.sort(arr);

        System.arraycopy(arr, 0, result, 0, k);
        return result;
    }


    public static int compareVersion(String v1, String v2) {
        String[] ver1 = v1.split("\\.");
        String[] ver2 = v2.split("\\.");

        int m = Math.max(ver1.length,ver2.length) - 1;

        // Segments are compared from the left, a missing one counting as 0: "1.10" is above "1.2"
        // and below "2.0". A non-numeric segment throws NumberFormatException.
        for (int i = 0; i <= m; i++) {
            // Long.parseLong ignores leading zeros, so "1.01" equals "1.001".
            long num1 = i <= ver1.length - 1 ? Long.parseLong(ver1[i]) : 0;
            long num2 = i <= ver2.length - 1 ? Long.parseLong(ver2[i]) : 0;
            if (num1 != num2) {
                return Long.compare(num1, num2);
            }
        }

        return 0;
    }


    public int fib(int n) {
        if (n < 2) {
            return n;
        }
        int pre = 0;
        int sum = 1;
        for (int i = 2; i <= n; i++) {
            // Both operands stay below 1000000007, so their sum stays below about 2.0e9, which
            // fits in an int.
            int next = (pre + sum) % 1000000007;

            pre = sum;
            sum = next;
        }
        return sum;
    }

    public static void main(String[] args) {
    }
}
