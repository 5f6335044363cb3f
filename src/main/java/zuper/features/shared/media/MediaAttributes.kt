package zuper.features.shared.media

/** Attribute names the HTML editor's media elements carry. */
object MediaAttributes {
    /** The video's own source, read before its "src". */
    @JvmStatic
    fun sourceAttribute(): String = "data-source"
}
