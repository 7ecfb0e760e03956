/*
 * Callbacks for tapping a picture, which receives its holder, position and list, and for an edit
 * button, which receives a miniature code.
 */
package br.com.weltavo.util;

import java.util.ArrayList;

public interface ItemVerticalClickListener {

    void onPicClicked(PicFullDataHolder holder, int position, ArrayList<PictureFullDataFacer> pictureList);

    void onGoEditButtonClicked (String miniatureCode);
}
