package br.com.weltavo.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.weltavo.R;

/**
 * Looks up the views of one picture row once by id: image, name, code, series and a viewItem
 * button, for an adapter to fill. The constructor is package-private, so only this package can
 * create the holder.
 */
public class PicHolder extends RecyclerView.ViewHolder {

    public ImageView picture;
    public TextView name;
    public TextView code;
    public TextView series;
    public AppCompatImageView viewItem;

    PicHolder(View itemView) {
        super(itemView);
        picture = itemView.findViewById(R.id.image);
        name = itemView.findViewById(R.id.nameField);
        code = itemView.findViewById(R.id.codeField);
        series = itemView.findViewById(R.id.seriesField);
        viewItem = itemView.findViewById(R.id.viewItem);
    }
}
