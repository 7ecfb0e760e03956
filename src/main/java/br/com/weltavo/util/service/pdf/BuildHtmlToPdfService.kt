/*
 * Builds HTML pages that list each picture's code, name and series, for conversion to PDF. The
 * first page comes from buildFirstPDFFileFromConsult or buildFirstPDFFileFromHome. Each of these
 * renders a header of filter values and the result count, then hands off to buildFirstPDFFile for
 * the rows. Later pages come from buildNextPDFFile, which starts at a given index. Every row is
 * written by buildPDFLine, with the picture's base image added when requested.
 */
package br.com.weltavo.util.service.pdf

import br.com.weltavo.ui.home.MainActivity
import br.com.weltavo.util.PictureFullDataFacer
import java.io.File

class BuildHtmlToPdfService {

    fun buildFirstPDFFileFromConsult(
        filterFields: Map<String, String>,
        labels: Map<String, String>,
        allPictures: ArrayList<PictureFullDataFacer>,
        includeImagesInPDF: Boolean
    ): StringBuilder {
        val queryTextToPrint = buildTopColumnsFromConsult(filterFields, labels, allPictures.size)

        return buildFirstPDFFile(allPictures, includeImagesInPDF, queryTextToPrint)
    }

    fun buildFirstPDFFileFromHome(
        filterFields: Map<String, String>,
        labels: Map<String, String>,
        allPictures: ArrayList<PictureFullDataFacer>,
        includeImagesInPDF: Boolean
    ): StringBuilder {
        val queryTextToPrint = buildTopColumnsFromHome(filterFields, labels, allPictures.size)

        return buildFirstPDFFile(allPictures, includeImagesInPDF, queryTextToPrint)
    }

    private fun buildFirstPDFFile(
        allPictures: ArrayList<PictureFullDataFacer>,
        printPictures: Boolean,
        queryTextToPrint: String
    ): StringBuilder {
        // Header: a logo from the app's drawable resources, then a one-row table with the two
        // cells from the top-column methods, then the open table for picture rows.
        val htmlText = """<html><body><center><h1><img src="file:///android_res/drawable/logo.png" height="100"></img></h1></center><table width="100%" border = 2 bordercolor = black align = center><tr>
""" +
                queryTextToPrint +
                """    </tr></table>""" +
                """<table width="100%" border = 4 bordercolor = black align = center>"""


        val htmlTextBuilder = StringBuilder(htmlText)
        // rowInTable reaches 8 after seven rows, so the first page holds at most seven pictures;
        // ten pictures, for example, yield rows for the first seven only.
        var rowInTable = 1
        for (pictureFullDataFacer in allPictures) {
            if (rowInTable == 8) {
                htmlTextBuilder.append("</table>")
                break
            }
            buildPDFLine(pictureFullDataFacer, htmlTextBuilder, printPictures)
            rowInTable++
        }

        htmlTextBuilder.append("</table></body></html>")

        return htmlTextBuilder
    }

    fun buildNextPDFFile(
        allPictures: ArrayList<PictureFullDataFacer>,
        indexToStart: Int,
        itemsTotalToPrint: Int,
        includeImagesInPDF: Boolean
    ): StringBuilder {
        val htmlText = """<html><body><table width="100%" border = 4 bordercolor = black align = center>"""

        val htmlTextBuilder = StringBuilder(htmlText)
        // itemNumber is the number of rows written plus one, so the loop stops after
        // itemsTotalToPrint rows or at the end of the list. A total of zero or less still writes
        // one row when indexToStart is inside the list.
        var itemNumber = 1
        var rowInTable = 1
        for (i in indexToStart until allPictures.size) {
            // Nine rows fit in each table. The tenth row closes the table, adds spacing and opens
            // a new one; the count then restarts at 2, because that row is already the new table's
            // first.
            if (rowInTable > 9) {
                htmlTextBuilder.append("</table>")
                htmlTextBuilder.append("<br><br><br><br>")
                htmlTextBuilder.append("""<table width="100%" border = 4 bordercolor = black align = center>""")
                buildPDFLine(allPictures[i], htmlTextBuilder, includeImagesInPDF)
                rowInTable = 2
            }else {
                buildPDFLine(allPictures[i], htmlTextBuilder, includeImagesInPDF)
                rowInTable++
            }
            if (++itemNumber > itemsTotalToPrint) break

        }

        htmlTextBuilder.append("</table></body></html>")

        return htmlTextBuilder
    }

    private fun buildTopColumnsFromConsult(
        filtersField: Map<String, String>,
        labels: Map<String, String>,
        allPicturesSize: Int
    ): String {
        // All four filter keys must be present, since !! throws NullPointerException on a missing
        // one. An empty value drops its line, and a missing label is concatenated as "null".
        val codeMessage = if (filtersField["codeField"]!!.isNotEmpty()) {
            labels["labelCode"] + ": " + filtersField["codeField"] + " <br>"
        } else ""
        val nameMessage = if (filtersField["nameField"]!!.isNotEmpty()) {
            labels["labelName"] + ": " + filtersField["nameField"] + " <br>"
        } else ""
        val seriesMessage = if (filtersField["seriesField"]!!.isNotEmpty()) {
            labels["labelSeries"] + ": " + filtersField["seriesField"] + " <br>"
        } else ""
        val noteMessage = if (filtersField["noteField"]!!.isNotEmpty())
            labels["labelNote"] + ": " + filtersField["noteField"] + " <br>" else ""

        // The left cell holds code and name; the right cell holds series, note and the result
        // count.
        return """<td width="50%" height="100"> """ +
                "$codeMessage $nameMessage" +
                """ </td> <td width="50%" height="100">  """ +
                "$seriesMessage  $noteMessage " +
                labels["labelListResultSize"] + " " + allPicturesSize+
                """ </td>"""
    }

    private fun buildTopColumnsFromHome(
        filtersField: Map<String, String>,
        labels: Map<String, String>,
        allPicturesSize: Int
    ): String {
        // Only the "query" key is read, and it must be present for the same reason.
        val queryMessage = if (filtersField["query"]!!.isNotEmpty()) {
            labels["labelFilter"] + ": " + filtersField["query"] + " <br>"
        } else ""

        return """<td width="50%" height="100"> """ +
                queryMessage +
                """ <br> </td> <td width="50%" height="100">  <br> """ +
                """ <br> """ +
                labels["labelListResultSize"] + " " + allPicturesSize +
                """ </td>"""
    }

    private fun buildPDFLine(
        pictureFullDataFacer: PictureFullDataFacer,
        htmlTextBuilder: StringBuilder,
        printPictures: Boolean
    ) {

        if (printPictures) {
            val path = if (File("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/${pictureFullDataFacer.pictureCode}.jpg").exists())
                "${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/${pictureFullDataFacer.pictureCode}.jpg"
            else "/android_res/drawable/no_image_available.png"


            htmlTextBuilder.append(
                "<tr>\n" +
                "        <td width=\"100%\">" + pictureFullDataFacer.pictureCode + "<br>" + pictureFullDataFacer.pictureName + "<br>" + pictureFullDataFacer.pictureSeries + "</td>\n" +
                "        <td><img src=\"file://$path\" height=\"100\" width=\"100\"></img></td>\n" +
                "    </tr>"
            )

        } else {
            // Without images, the row has no image cell and carries a fixed height of 100 instead.
            htmlTextBuilder.append(
                "<tr>\n" +
                        "        <td width=\"100%\" height=\"100\">" + pictureFullDataFacer.pictureCode + "<br>" + pictureFullDataFacer.pictureName + "<br>" + pictureFullDataFacer.pictureSeries + "</td>\n" +
                        "    </tr>"
            )
        }
    }
}
