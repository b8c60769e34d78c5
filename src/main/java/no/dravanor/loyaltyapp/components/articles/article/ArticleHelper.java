package no.dravanor.loyaltyapp.components.articles.article;

import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells article pages from article files by the extension of the link's path. A PDF is not a file
 * here: it opens in the web view through PdfUrlResolver's online viewer; documents, spreadsheets,
 * presentations and archives are downloaded and opened by FilePreviewActivity.
 */
public class ArticleHelper {

    private static final Set<String> FILE_TYPES = new HashSet<>(Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "odt", "ods", "odp", "rtf", "txt", "csv", "zip"));

    /** The link's file name: the last segment of its path. */
    public String getFileName(String url) {
        String path = pathOf(url);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension of the link's file name in lower case, or "" when it has none. */
    public String getFileType(String url) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public boolean isFile(String url) {
        return url != null && FILE_TYPES.contains(getFileType(url));
    }

    private static String pathOf(String url) {
        try {
            String path = URI.create(url).getPath();
            return path != null ? path : "";
        } catch (IllegalArgumentException e) {
            return url;
        }
    }
}
