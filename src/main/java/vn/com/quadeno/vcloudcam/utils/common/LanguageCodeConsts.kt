/*
 * Declares an empty singleton object; it holds no constants or functions.
 */
package vn.com.quadeno.vcloudcam.utils.common

object LanguageCodeConsts
