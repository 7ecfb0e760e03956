/*
 * Callback through which BrandsListAdapter2 reports the lowercased name and row position of a
 * tapped brand.
 */
package br.com.weltavo.util;

public interface BrandsListClickListener {

    void selectBrand (String brandName, int position);
}
