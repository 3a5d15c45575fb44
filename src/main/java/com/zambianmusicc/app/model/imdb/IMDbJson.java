package com.zambianmusicc.app.model.imdb;

import com.google.gson.annotations.SerializedName;

/**
 * A title's IMDb information as the metadata loader reads it with Gson (OMDb-style JSON keys) and
 * the metadata screen shows it.
 */
public final class IMDbJson {
    @SerializedName("Title")
    public String title;
    @SerializedName("Year")
    public String year;
    @SerializedName("Genre")
    public String genre;
    @SerializedName("Plot")
    public String plot;
    @SerializedName("imdbRating")
    public String rating;
    @SerializedName("Poster")
    public String poster;
}
