/*
 * Stand-in for SkeletonScreen of the skeleton-loading library com.ethanhua:skeleton, which no
 * registry reachable here serves. Only the members the app calls.
 */
package com.ethanhua.skeleton;

/**
 * Placeholders shown in place of content while it loads.
 */
public interface SkeletonScreen {
    /** Takes the placeholders away and shows the content again. */
    void hide();
}
