/*
 * Stand-in for CarouselView's com.jama.carouselview.enums.OffsetType (not served by any registry):
 * where the current page sits; CENTER centres it between its neighbours.
 */
package com.jama.carouselview.enums;

public enum OffsetType {
    CENTER
}
