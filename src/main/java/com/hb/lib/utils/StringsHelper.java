/*
 * Replaces Vietnamese accented vowels and đ with plain ASCII letters through chained regex
 * replaceAll calls, one for each base letter and case.
 */
package com.hb.lib.utils;

public class StringsHelper {
    public static String removeVietnameseDiacritics(String str) {
        // Example: "Đường" becomes "Duong", as Đ maps to D, ư to u and ờ to o; other characters
        // pass through unchanged, and a null str throws NullPointerException.
        return str
                .replaceAll("à|á|ạ|ả|ã|â|ầ|ấ|ậ|ẩ|ẫ|ă|ằ|ắ|ặ|ẳ|ẵ", "a")
                .replaceAll("è|é|ẹ|ẻ|ẽ|ê|ề|ế|ệ|ể|ễ", "e")
                .replaceAll("ì|í|ị|ỉ|ĩ", "i")
                .replaceAll("ò|ó|ọ|ỏ|õ|ô|ồ|ố|ộ|ổ|ỗ|ơ|ờ|ớ|ợ|ở|ỡ", "o")
                .replaceAll("ù|ú|ụ|ủ|ũ|ư|ừ|ứ|ự|ử|ữ", "u")
                .replaceAll("ỳ|ý|ỵ|ỷ|ỹ", "y")
                .replaceAll("đ", "d")
                .replaceAll("À|Á|Ạ|Ả|Ã|Â|Ầ|Ấ|Ậ|Ẩ|Ẫ|Ă|Ằ|Ắ|Ặ|Ẳ|Ẵ", "A")
                .replaceAll("È|É|Ẹ|Ẻ|Ẽ|Ê|Ề|Ế|Ệ|Ể|Ễ", "E")
                .replaceAll("Ì|Í|Ị|Ỉ|Ĩ", "I")
                .replaceAll("Ò|Ó|Ọ|Ỏ|Õ|Ô|Ồ|Ố|Ộ|Ổ|Ỗ|Ơ|Ờ|Ớ|Ợ|Ở|Ỡ", "O")
                .replaceAll("Ù|Ú|Ụ|Ủ|Ũ|Ư|Ừ|Ứ|Ự|Ử|Ữ", "U")
                .replaceAll("Ỳ|Ý|Ỵ|Ỷ|Ỹ", "Y")
                .replaceAll("Đ", "D");
    }
}
