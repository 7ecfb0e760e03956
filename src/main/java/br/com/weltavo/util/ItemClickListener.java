/*
 * Two picture-tap callbacks: one receives the holder, position and list, the other only an id and
 * a usage string.
 */
package br.com.weltavo.util;

import java.util.ArrayList;

public interface ItemClickListener {

    void onPicClicked(PicHolder holder, int position, ArrayList<pictureFacer> pictureList);

    void onPicClicked(String pictureId, String usage);
}
