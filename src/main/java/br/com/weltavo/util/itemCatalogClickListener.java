/*
 * Callbacks for a tapped catalog picture, given either by holder, position and list, or by code
 * and path.
 */
package br.com.weltavo.util;

import java.util.ArrayList;

public interface itemCatalogClickListener {

    void onPicClicked(PicCatalogHolder holder, int position, ArrayList<PictureCatalogFacer> pictureList);
    void onPicClicked(String pictureCode, String picturePath);


}
