/*
 * Looks up the views of one catalog row once by id: image, name, code, series and an insert
 * button, so an adapter can bind them directly. The constructor is package-private, so only
 * classes in this package can create the holder.
 */
package br.com.weltavo.util;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.weltavo.R;

public class PicCatalogHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView picture;
    public TextView name;
    public TextView code;
    public TextView series;
    public AppCompatImageView insertButton;

    PicCatalogHolder(View itemView) {
        super(itemView);
        picture = itemView.findViewById(R.id.image);
        name = itemView.findViewById(R.id.nameField);
        code = itemView.findViewById(R.id.codeField);
        series = itemView.findViewById(R.id.seriesField);
        insertButton = itemView.findViewById(R.id.collectionInsertButton);
    }
}
