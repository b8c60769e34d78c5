package no.dravanor.loyaltyapp.components.articles.article;

import java.io.File;

/** A downloaded article file and its MIME type (null when the extension is unknown). */
public class ArticleFile {

    private final File file;
    private final String mimeType;

    /**
     * Values are stored as given; mimeType may be null, so readers of getMimeType must handle it.
     */
    public ArticleFile(File file, String mimeType) {
        this.file = file;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }
}
