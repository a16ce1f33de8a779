/*
 * Binds a description layout whose root is a ConstraintLayout, unlike the LinearLayout roots of
 * the sibling bindings. The root holds a more_info button, a rating text view and a rating bar.
 * bind looks these up in that order and throws on the first one that is missing.
 */
package eu.kanade.tachiyomi.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.sqlite.SQLite;

import app.komikku.R;

import com.google.android.material.textview.MaterialTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class DescriptionAdapterMdBinding {
    public final ConstraintLayout rootView;
    public final Button moreInfo;
    public final MaterialTextView rating;
    public final MaterialRatingBar ratingBar;

    public DescriptionAdapterMdBinding(ConstraintLayout rootView, Button moreInfo, MaterialTextView rating,
            MaterialRatingBar ratingBar) {
        this.rootView = rootView;
        this.moreInfo = moreInfo;
        this.rating = rating;
        this.ratingBar = ratingBar;
    }

    /**
     * Each successful lookup advances viewId to the next id, so if a lookup fails, viewId names
     * that lookup.
     */
    public static DescriptionAdapterMdBinding bind(View view) {
        int viewId = R.id.more_info;
        Button button = (Button) SQLite.findChildViewById(R.id.more_info, view);
        if (button != null) {
            viewId = R.id.rating;
            MaterialTextView rating = (MaterialTextView) SQLite.findChildViewById(R.id.rating, view);
            if (rating != null) {
                viewId = R.id.rating_bar;
                MaterialRatingBar bar = (MaterialRatingBar) SQLite.findChildViewById(R.id.rating_bar, view);
                if (bar != null) {
                    // A root that is not a ConstraintLayout makes this cast throw
                    // ClassCastException rather than the missing-view error below.
                    return new DescriptionAdapterMdBinding((ConstraintLayout) view, button, rating, bar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
