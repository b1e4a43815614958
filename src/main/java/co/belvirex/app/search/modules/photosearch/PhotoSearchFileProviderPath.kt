package co.belvirex.app.search.modules.photosearch

/**
 * Supplies the FileProvider authority for the photo search screen.
 */
private object PhotoSearchFileProviderPath: () -> String {

	/**
	 * Must match the authority declared for this FileProvider in the manifest.
	 */
	override fun invoke(): String = "co.belvirex.app.id_G7rCohtHzh.android.fileprovider"
}
