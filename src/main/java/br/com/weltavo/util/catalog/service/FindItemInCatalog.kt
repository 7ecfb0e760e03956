/*
 * Loads each JSON asset file in a brand's folder and parses it as an array of entries. Each entry
 * is then stamped with a year taken from its file name and with the brand's label.
 */
package br.com.weltavo.util.catalog.service

import android.content.Context

import br.com.weltavo.util.catalog.dto.BrandEnum
import br.com.weltavo.util.catalog.dto.HotWheelsDTO
import br.com.weltavo.util.service.RetrieveContentFromFile

import com.google.gson.Gson

import java.util.Locale

class FindItemInCatalog {

    fun getHotWheelsItems(brandToSearch: String, context: Context): List<HotWheelsDTO> {
        val items = arrayListOf<HotWheelsDTO>()

        val listFiles: Array<String> = context.assets.list(brandToSearch)!!
        listFiles.forEach { file ->
            val content = RetrieveContentFromFile().getDataFromFile(context, "$brandToSearch/$file")
            val itemList = Gson().fromJson(content.toString(), Array<HotWheelsDTO>::class.java).toList()

            itemList.forEach {
                // The year is the last underscore-separated part of the file name without ".json".
                // For example, "a_2019.json" gives "2019", and "a_0.json" gives an empty year.
                it.year = getYear(it, file.split("_").last())
                // valueOf throws IllegalArgumentException when the upper-cased folder name matches
                // no BrandEnum constant.
                it.brand = BrandEnum.valueOf(brandToSearch.uppercase(Locale.ROOT)).label
            }
            items.addAll(itemList)
        }
        return items
    }

    private fun getYear(item: HotWheelsDTO, year: String): String {
        return if (year.replace(".json", "") == "0") "" else year.replace(".json", "")
    }
}
