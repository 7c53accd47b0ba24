/*
 * Shows text statuses in a RecyclerView list, with a row tap and four action buttons on each row.
 * bindStatus queries FavouritesDatabase to choose a filled or outlined heart, applies the
 * hindi.ttf font from assets, and attaches the listeners. A row tap opens StatusDetail with the
 * whole list and then notifies the application. Copy puts the title on the clipboard. Share and
 * WhatsApp both use one ACTION_SEND intent that is created fresh on each bind. Like adds or
 * removes the favourites row and swaps the icon. The favourites database is the state this adapter
 * shares with any screen that reads favourites.
 */
package com.jallera.dpandstatuslib.adapter;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meli.video.desi.hot.video.R;
import com.jallera.dpandstatuslib.StatusDetail;
import com.jallera.dpandstatuslib.database.FavouritesDatabase;
import com.jallera.dpandstatuslib.model.Status;
import com.jallera.myvideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

public class StatusAdapter extends RecyclerView.Adapter {

    ArrayList<Status> items = new ArrayList<>();
    Context context;
    String title;
    /**
     * Used only to report that a status was opened, through onStatusOpened.
     */
    MyApplication application;

    public StatusAdapter(Context context, ArrayList<Status> items, String title, MyApplication application) {
        this.items = items;
        this.context = context;
        this.title = title;
        this.application = application;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public StatusViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_layout, parent, false);

        StatusViewHolder viewHolder = new StatusViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) viewHolder;
        bindStatus(statusViewHolder, position);
    }

    public void bindStatus(final StatusViewHolder v, final int position) {
        // A new database helper is created on every bind. countStatus takes the status id as a
        // string, and any count of 1 or more shows the filled heart.
        FavouritesDatabase myDb = new FavouritesDatabase(context);
        int result = myDb.countStatus(String.valueOf(items.get(position).getId()));
        if (result>=1){
            v.likeImage.setImageResource(R.drawable.ic_favorite_red);
        }else{
            v.likeImage.setImageResource(R.drawable.ic_favorite_border);
        }
        final String shareBody = "\n\n" + context.getString(R.string.save_image_created) + " \n" + context.getResources().getString(R.string.app_name) + " App\n\nDownload app now to make awesome image !\n\n https://play.google.com/store/apps/details?id=" + context.getPackageName().toLowerCase(Locale.ENGLISH);
        // The share and WhatsApp listeners of a row both change this one intent. Whichever runs
        // last leaves its package, type and extras on it, which is why the share handler clears
        // the package first.
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);

        // The typeface is loaded from assets on every bind, so each bind reads the font asset
        // again.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "hindi.ttf");
        v.text.setTypeface(myTypeface);
        v.text.setText(items.get(position).getTitle());
        v.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StatusDetail.class);
                // "id" carries the list position, not the status id. StatusDetail gets the full
                // list under "posts" and looks the entry up by index. Passing the ArrayList this
                // way needs every Status to be serializable.
                intent.putExtra("id", position);
                intent.putExtra("posts", items);
                intent.putExtra("title", title);

                context.startActivity(intent);
                // Called right after startActivity returns, once per row tap.
                application.onStatusOpened();
            }
        });

        v.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClipboardManager in android.content and ClipData exist only from Honeycomb
                // onward, so on older devices a copy tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", items.get(position).getTitle());
                    if (clip.toString() != "") {
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, "Text Copied in clipboard", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        v.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the intent is shared with the WhatsApp button, so drop its target package
                intent.setPackage(null);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, items.get(position).getTitle());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // createChooser lets the user pick a target app. If nothing can handle
                    // text/plain, the ActivityNotFoundException is caught and shown as a toast
                    // instead of crashing.
                    context.startActivity(Intent.createChooser(intent, "Share Love DP"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Something wrong happended !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        v.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setType("text/plain");
                // Setting the package makes startActivity go straight to com.whatsapp. If that app
                // is missing, the launch throws ActivityNotFoundException, which the catch turns
                // into a toast. The package stays on the shared intent until the share handler
                // clears it.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, items.get(position).getTitle());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        v.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database is queried again at tap time rather than relying on the icon chosen
                // at bind, so the toggle follows the stored state. Only a count of exactly 1
                // removes the row. A count of 0, or of 2 or more, goes to addStatus with the
                // title, "1" and the id as a string.
                FavouritesDatabase myDb = new FavouritesDatabase(context);
                int result = myDb.countStatus(String.valueOf(items.get(position).getId()));
                if (result == 1) {
                    if(myDb.removeStatus(String.valueOf(items.get(position).getId()))) {
                        // v here is the StatusViewHolder captured from bindStatus. This listener
                        // names its own parameter view so that v still refers to the holder.
                        v.likeImage.setImageResource(R.drawable.ic_favorite_border);
                        Toast.makeText(context, "Removed from favourite", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    boolean savingResult = myDb.addStatus(items.get(position).getTitle(), "1", String.valueOf(items.get(position).getId()));
                    if(savingResult) {
                        v.likeImage.setImageResource(R.drawable.ic_favorite_red);
                        Toast.makeText(context, "Added to favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return newViewHolder(viewGroup, viewType);
    }

    /**
     * Caches the row's text, heart icon and the four button containers, so each bind can attach
     * listeners without looking the views up again.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView text;
        ImageView likeImage;
        LinearLayout likeButton, whatsappButton, copyButton, shareButton;

        public StatusViewHolder(View view) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(R.id.container);
            this.text = (TextView) view.findViewById(R.id.textView);
            this.likeImage = (ImageView) view.findViewById(R.id.list_item_quote_like_imageview);
            this.likeButton = (LinearLayout) view.findViewById(R.id.list_item_quote_like);
            this.whatsappButton = (LinearLayout) view.findViewById(R.id.list_item_quote_whatsapp);
            this.copyButton = (LinearLayout) view.findViewById(R.id.list_item_quote_copy);
            this.shareButton = (LinearLayout) view.findViewById(R.id.list_item_quote_share);
        }
    }
}
