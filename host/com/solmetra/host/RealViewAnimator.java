/*
 * The host's part for ViewAnimator (ImageSwitcher, TextSwitcher): its own code runs, as on a
 * device. Robolectric's built-in shadow keeps the shown child apart from the index that
 * getNextView reads, so the next image went onto the shown view and the shown one went blank.
 */
package com.solmetra.host;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
