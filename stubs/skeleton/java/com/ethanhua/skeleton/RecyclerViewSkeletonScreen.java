/*
 * Stand-in for RecyclerViewSkeletonScreen of the skeleton-loading library com.ethanhua:skeleton,
 * which no registry reachable here serves. Only the members the app calls. The shimmer is a
 * pulse of the rows' opacity.
 */
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swaps the list's adapter for one of placeholder rows, and hide() puts the list's adapter back.
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    /** As many placeholder rows as fill a screen. */
    private static final int ROWS = 10;

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final SkeletonAdapter skeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        skeletonAdapter = new SkeletonAdapter(builder.layout, builder.shimmer);
    }

    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
    }

    @Override
    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        /**
         * The layout stays 0 unless load() is called, and inflating 0 fails in onCreateViewHolder;
         * the library's builder instead falls back to its own default placeholder row layout.
         */
        @LayoutRes
        private int layout;
        private boolean shimmer = true;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The adapter hide() puts back. */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        /** The layout of a placeholder row. */
        public Builder load(@LayoutRes int layout) {
            this.layout = layout;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class SkeletonAdapter extends RecyclerView.Adapter<SkeletonAdapter.RowHolder> {
        private final int layout;
        private final boolean shimmer;

        SkeletonAdapter(@LayoutRes int layout, boolean shimmer) {
            this.layout = layout;
            this.shimmer = shimmer;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // This stub always shows ten placeholder rows, whereas the library's builder sets the
            // row count through count() and uses ten only as the default.
            return ROWS;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RowHolder holder) {
            if (shimmer) {
                holder.pulse = ObjectAnimator.ofFloat(holder.itemView, View.ALPHA, 1f, 0.4f);
                holder.pulse.setDuration(800);
                holder.pulse.setRepeatCount(ValueAnimator.INFINITE);
                holder.pulse.setRepeatMode(ValueAnimator.REVERSE);
                holder.pulse.start();
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RowHolder holder) {
            if (holder.pulse != null) {
                holder.pulse.cancel();
                holder.pulse = null;
                holder.itemView.setAlpha(1f);
            }
        }

        static class RowHolder extends RecyclerView.ViewHolder {
            ValueAnimator pulse;

            RowHolder(View row) {
                super(row);
            }
        }
    }
}
