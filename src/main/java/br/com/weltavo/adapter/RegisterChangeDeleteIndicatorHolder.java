/*
 * Holds the image view of one picture row, looked up once by id when the holder is created so
 * binding can reuse it.
 */
package br.com.weltavo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.weltavo.R;

public class RegisterChangeDeleteIndicatorHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public RegisterChangeDeleteIndicatorHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.image);
    }
}
