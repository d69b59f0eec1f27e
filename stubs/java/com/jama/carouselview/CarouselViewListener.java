/*
 * Stand-in for CarouselView's com.jama.carouselview.CarouselViewListener (not served by any
 * registry): fills the view inflated for each page.
 */
package com.jama.carouselview;

import android.view.View;

public interface CarouselViewListener {
    void onBindView(View view, int position);
}
