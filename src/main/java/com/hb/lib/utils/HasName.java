/*
 * Declares no members, so implementing it only tags a type.
 */
package com.hb.lib.utils;

public interface HasName {
}
