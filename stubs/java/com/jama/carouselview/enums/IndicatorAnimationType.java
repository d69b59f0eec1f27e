/*
 * Stand-in for CarouselView's com.jama.carouselview.enums.IndicatorAnimationType (not served by any
 * registry): how the page indicator moves between pages. The stand-in's dots switch at once for
 * every type.
 */
package com.jama.carouselview.enums;

public enum IndicatorAnimationType {
    THIN_WORM, SWAP
}
