/*
 * Six sort choices: by age in either direction, and by code or name ascending or descending.
 */
package br.com.weltavo.util;

public enum EnumOrderBy {
    LATEST_TO_OLDEST,
    OLDEST_TO_LATEST,
    BY_CODE_AZ,
    BY_CODE_ZA,
    BY_NAME_AZ,
    BY_NAME_ZA
}
