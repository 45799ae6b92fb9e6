/*
 * Holds constant names for the picture, directory, zip-directory and notes locations, plus two
 * nullable ad flags and an app tag that other code can read or change at run time.
 */
package org.elrevo.configs

object FileDirectories {

    const val SUDOKU_UNLIMITED_FOTO_DIRECTORY = "SudokuunlimitedPictures"
    const val SUDOKU_UNLIMITED_DIRECTORY = "SudokuunlimitedDirectory/"
    const val SUDOKU_UNLIMITED_ZIPDIR = "SudokuunlimitedZipDir/"
    const val SUDOKU_UNLIMITED__FILENAME = "SudokuunlimitedPictures"

    const val SUDOKU_UNLIMITED_NOTES = "Sudokuunlimited"
    const val  SUDOKU_UNLIMITED_NOTES_TAG = "Sudokuunlimited"

    var showPersonalizedAds: Boolean? = false

    var  readyForAds: Boolean? = false

    var APPTAG: String = SUDOKU_UNLIMITED_NOTES_TAG

}
