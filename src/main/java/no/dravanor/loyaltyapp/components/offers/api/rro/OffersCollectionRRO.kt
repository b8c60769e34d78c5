/*
 * Describes a collection of offers with optional texts, the offer ids in display order and
 * attached files. The first thumbnail-sized file supplies both the image URL and the aspect ratio.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

data class OffersCollectionRRO(
        val id: Int,
        val title: String?,
        val description: String?,
        val short_description: String?,
        val offers_order: List<Int>,
        val files: List<FileRRO>
) {
    val imageUrl: String?
        get() = files
                .firstOrNull { it.size_type == SizeType.THUMBNAIL.nameValue }
                ?.url

    val imageRatio: Double
        get() {
            // With no thumbnail the ratio falls back to 1.75; otherwise it is width over height,
            // so 700 by 400 gives 1.75.
            val file =
                    files
                            .firstOrNull { it.size_type == SizeType.THUMBNAIL.nameValue }
                            ?: return 1.75
            return file.width.toDouble() / file.height.toDouble()
        }
}
