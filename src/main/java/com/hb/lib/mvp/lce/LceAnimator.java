/*
 * Switches which of three views is shown. animateContentSwitch cross-fades with a vertical slide,
 * animateViewSwap only cross-fades, and showOnlyView changes visibility instantly. Each method
 * hides the third view at once. The animated paths restore the outgoing view's alpha, and any
 * offset, after setting it GONE, so it can be shown normally later.
 */
package com.hb.lib.mvp.lce;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.hb.lib.mvp.R;

public class LceAnimator {
   public LceAnimator() {
   }

   public static void animateContentSwitch(final View outgoingView, final View incomingView, View hiddenView) {
      // 0 is View.VISIBLE; if the incoming view is already showing, nothing animates and the other
      // two views become GONE (8).
      if (incomingView.getVisibility() == 0) {
         hiddenView.setVisibility(8);
         outgoingView.setVisibility(8);
      } else {
         hiddenView.setVisibility(8);
         int translateY = outgoingView.getResources().getDimensionPixelSize(R.dimen.lce_content_view_animation_translate_y);
         AnimatorSet animatorSet = new AnimatorSet();
         // With translateY at 40 px, the incoming view rises from 40 px below to 0 while fading
         // in, and the outgoing view moves from 0 to 40 px above while fading out, all over 300
         // ms.
         animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(incomingView, View.ALPHA, new float[]{0.0F, 1.0F}), ObjectAnimator.ofFloat(incomingView, View.TRANSLATION_Y, new float[]{(float)translateY, 0.0F}), ObjectAnimator.ofFloat(outgoingView, View.ALPHA, new float[]{1.0F, 0.0F}), ObjectAnimator.ofFloat(outgoingView, View.TRANSLATION_Y, new float[]{0.0F, (float)(-translateY)})});
         animatorSet.setDuration(300L);
         animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animator) {
               incomingView.setTranslationY(0.0F);
               outgoingView.setTranslationY(0.0F);
               incomingView.setVisibility(0);
            }

            public void onAnimationEnd(Animator animator) {
               outgoingView.setVisibility(8);
               outgoingView.setAlpha(1.0F);
               incomingView.setTranslationY(0.0F);
               outgoingView.setTranslationY(0.0F);
            }
         });
         animatorSet.start();
      }
   }

   public static void animateViewSwap(final View outgoingView, final View hiddenView, final View incomingView) {
      hiddenView.setVisibility(8);
      AnimatorSet animatorSet = new AnimatorSet();
      // A single-value ofFloat animates from each view's current alpha, so an incoming view that
      // is already half faded resumes from where it is.
      Animator[] animators = new Animator[]{ObjectAnimator.ofFloat(incomingView, View.ALPHA, new float[]{1.0F}), ObjectAnimator.ofFloat(outgoingView, View.ALPHA, new float[]{0.0F})};
      animatorSet.playTogether(animators);
      animatorSet.setDuration(300L);
      animatorSet.addListener(new AnimatorListenerAdapter() {
         public void onAnimationStart(Animator animator) {
            super.onAnimationStart(animator);
            incomingView.setVisibility(0);
         }

         public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            outgoingView.setVisibility(8);
            outgoingView.setAlpha(1.0F);
         }
      });
      animatorSet.start();
   }

   public static void showOnlyView(View visibleView, View firstHiddenView, View secondHiddenView) {
      firstHiddenView.setVisibility(8);
      secondHiddenView.setVisibility(8);
      visibleView.setVisibility(0);
   }
}
