/*
 * Binds an array of image address strings to RecyclerView rows, one row per entry. Each bind loads
 * its entry into the row's image with Picasso and hides the row's progress bar when loading
 * succeeds. Tapping a row with the network up opens ActivityFullScreen with that entry's address
 * and the adapter-wide title; offline taps show a toast.
 */
package com.solnenor.knightcoder.avengershdwallpapers.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.solnenor.knightcoder.avengershdwallpapers.ActivityFullScreen;
import com.solnenor.knightcoder.avengershdwallpapers.R;
import com.solnenor.knightcoder.avengershdwallpapers.utils.GlobalConstants;
import com.solnenor.knightcoder.avengershdwallpapers.utils.Utility;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
    /**
     * Entries are passed directly to Picasso and forwarded as IMAGE_URL; the array length is the
     * item count.
     */
    private String imagesList[];
    private Context context;
    /**
     * Sent unchanged with every row tap, so all full-screen views opened from one list share this
     * title.
     */
    private String title;

    public ImagesAdapter(String[] imagesList, Context context, String title) {
        this.context = context;
        this.title = title;
        this.imagesList = imagesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout params resolve.
        View v = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.item_images, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return imagesList.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private ProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivSingleImage);
            progressBar = itemView.findViewById(R.id.progressBar);
        }

        /**
         * pos is final so the click listener can capture it; re-setting the listener on every bind
         * makes a recycled holder open its current item.
         */
        void bind(final int pos) {
            Picasso.with(context).
                    load(imagesList[pos])
                    .fit()
                    .centerCrop()
                    .into(ivImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The spinner is hidden only on success; on error the empty callback
                            // leaves it showing.
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {

                        }
                    });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utility.isNetworkAvailable(context)) {
                    Intent in = new Intent(context, ActivityFullScreen.class);
                    in.putExtra(GlobalConstants.IntentVar.IMAGE_URL, imagesList[pos]);
                    in.putExtra(GlobalConstants.IntentVar.TITLE, title);
                    // NEW_TASK lets startActivity work even when the stored context is not an
                    // Activity.
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                    }else{
                        Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
