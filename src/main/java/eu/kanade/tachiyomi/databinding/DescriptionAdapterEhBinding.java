/*
 * Gives typed access to the views of a description layout that has a LinearLayout root, a card, a
 * rating row and ten text, button and rating-bar children. bind looks up twelve ids in a fixed
 * order, stops at the first that comes back null, and builds the binding only when all are
 * present. The card and the rating layout must exist, but they are only checked and not kept, so
 * the constructor takes the root plus ten children.
 */
package eu.kanade.tachiyomi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.sqlite.SQLite;

import app.komikku.R;

import com.google.android.material.textview.MaterialTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class DescriptionAdapterEhBinding {
    public final LinearLayout rootView;
    public final MaterialTextView favorites;
    public final MaterialTextView genre;
    public final MaterialTextView language;
    public final Button moreInfo;
    public final MaterialTextView pages;
    public final MaterialTextView rating;
    public final MaterialRatingBar ratingBar;
    public final MaterialTextView size;
    public final MaterialTextView uploader;
    public final MaterialTextView visible;

    public DescriptionAdapterEhBinding(LinearLayout rootView, MaterialTextView favorites, MaterialTextView genre,
            MaterialTextView language, Button moreInfo, MaterialTextView pages, MaterialTextView rating,
            MaterialRatingBar ratingBar, MaterialTextView size, MaterialTextView uploader, MaterialTextView visible) {
        this.rootView = rootView;
        this.favorites = favorites;
        this.genre = genre;
        this.language = language;
        this.moreInfo = moreInfo;
        this.pages = pages;
        this.rating = rating;
        this.ratingBar = ratingBar;
        this.size = size;
        this.uploader = uploader;
        this.visible = visible;
    }

    /**
     * Before each lookup, viewId is set to the id about to be searched, so when the chain breaks
     * it holds exactly the id that was missing; nothing runs after a failed lookup.
     */
    public static DescriptionAdapterEhBinding bind(View view) {
        int viewId = R.id.cardView;
        // The card is required for binding, but its reference is dropped after the null test.
        if ((CardView) SQLite.findChildViewById(R.id.cardView, view) != null) {
            viewId = R.id.favorites;
            MaterialTextView favorites = (MaterialTextView) SQLite.findChildViewById(R.id.favorites, view);
            if (favorites != null) {
                viewId = R.id.genre;
                MaterialTextView genre = (MaterialTextView) SQLite.findChildViewById(R.id.genre, view);
                if (genre != null) {
                    viewId = R.id.language;
                    MaterialTextView language = (MaterialTextView) SQLite.findChildViewById(R.id.language, view);
                    if (language != null) {
                        viewId = R.id.more_info;
                        Button button = (Button) SQLite.findChildViewById(R.id.more_info, view);
                        if (button != null) {
                            viewId = R.id.pages;
                            MaterialTextView pages = (MaterialTextView) SQLite.findChildViewById(R.id.pages, view);
                            if (pages != null) {
                                viewId = R.id.rating;
                                // rating, rating_bar and rating_layout are three separate lookups,
                                // so a layout that has a bar but no rating text view still fails
                                // at rating.
                                MaterialTextView rating = (MaterialTextView) SQLite.findChildViewById(R.id.rating, view);
                                if (rating != null) {
                                    viewId = R.id.rating_bar;
                                    MaterialRatingBar bar = (MaterialRatingBar) SQLite.findChildViewById(R.id.rating_bar,
                                            view);
                                    if (bar != null) {
                                        viewId = R.id.rating_layout;
                                        // As with the card, rating_layout only has to exist, and
                                        // its absence stops binding at this step.
                                        if ((LinearLayout) SQLite.findChildViewById(R.id.rating_layout, view) != null) {
                                            viewId = R.id.size;
                                            MaterialTextView size = (MaterialTextView) SQLite.findChildViewById(R.id.size,
                                                    view);
                                            if (size != null) {
                                                viewId = R.id.uploader;
                                                MaterialTextView uploader = (MaterialTextView) SQLite.findChildViewById(R.id.uploader,
                                                        view);
                                                if (uploader != null) {
                                                    viewId = R.id.visible;
                                                    // visible is the last lookup, so it is checked only
                                                    // after every other id has been found.
                                                    MaterialTextView visible = (MaterialTextView) SQLite.findChildViewById(R.id.visible,
                                                            view);
                                                    if (visible != null) {
                                                        // Reached only when all twelve lookups have
                                                        // succeeded; the given view itself becomes rootView,
                                                        // so it must be a LinearLayout or this cast throws
                                                        // ClassCastException.
                                                        return new DescriptionAdapterEhBinding((LinearLayout) view,
                                                                favorites, genre, language, button, pages, rating, bar, size,
                                                                uploader, visible);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cardView through language are present but more_info is absent, viewId is
        // R.id.more_info and the NullPointerException message ends with that id's resource name
        // from getResourceName.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
