/*
 * Stand-in for Skeleton of the skeleton-loading library com.ethanhua:skeleton, which no registry
 * reachable here serves. Only the members the app calls.
 */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    /** Placeholder rows for the list, set up by the returned builder. */
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
