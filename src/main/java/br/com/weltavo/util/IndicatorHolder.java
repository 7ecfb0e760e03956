/*
 * Looks up the views of one indicator row once: the image, its card and the view with id
 * activeImage. Only image and positionController are public for an adapter to change; card is kept
 * private.
 */
package br.com.weltavo.util;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.weltavo.R;

public class IndicatorHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    private CardView card;
    public View positionController;

    public IndicatorHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.imageIndicator);
        card = itemView.findViewById(R.id.indicatorCard);
        positionController = itemView.findViewById(R.id.activeImage);
    }
}
