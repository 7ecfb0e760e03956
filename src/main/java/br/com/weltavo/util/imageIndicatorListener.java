/*
 * Callback receiving the position of a tapped image indicator.
 */
package br.com.weltavo.util;

public interface imageIndicatorListener {
    void onImageIndicatorClicked(int position);
}
