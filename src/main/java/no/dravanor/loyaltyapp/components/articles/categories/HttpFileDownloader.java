/*
 * Downloads a URL with OkHttp, streams the body into a file of the given name in the cache
 * directory, and wraps that file with a MIME type looked up from the name's extension.
 * downloadFile chains the three steps: a deferred request, a flatMap that writes the file, and a
 * map that builds the ArticleFile. Nothing starts until subscription. The call uses the blocking
 * execute, so it runs on whatever thread the subscriber uses.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import okio.BufferedSink;
import okio.Okio;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class HttpFileDownloader implements FileDownloader {

    private final OkHttpClient client;
    private final File cacheDirectory;
    private final MimeTypeMap mimeTypeMap;

    public HttpFileDownloader(OkHttpClient client, File cacheDirectory, MimeTypeMap mimeTypeMap) {
        this.client = client;
        this.cacheDirectory = cacheDirectory;
        this.mimeTypeMap = mimeTypeMap;
    }

    private Func1<ResponseBody, Observable<File>> saveToFile(final String fileName) {
        return new Func1<ResponseBody, Observable<File>>() {
            @Override
            public Observable<File> call(ResponseBody responseBody) {
                // The result of mkdirs is ignored; if the directory is missing, opening the sink
                // throws and the IOException becomes an error emission.
                cacheDirectory.mkdirs();

                BufferedSink sink = null;

                try {
                    // A file that already has this name is overwritten, not appended to.
                    File file = new File(cacheDirectory, fileName);
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(responseBody.source());
                    // Closing here flushes the buffer before the file is emitted; the second close
                    // in finally then does nothing.
                    sink.close();
                    return Observable.just(file);
                } catch (IOException e) {
                    return Observable.error(e);
                } finally {
                    if (sink != null)
                        try {
                            sink.close();
                        } catch (IOException ignored) {
                        }
                }
            }
        };
    }

    private String getFileExtension(String filename) {
        // Takes the text after the last dot, so report.pdf gives pdf; with no dot, lastIndexOf
        // gives -1 and the whole name is used, so readme gives readme.
        return filename.substring(filename.lastIndexOf(".") + 1, filename.length());
    }

    private Func1<File, ArticleFile> toArticleFile(final String fileName) {
        return new Func1<File, ArticleFile>() {
            @Override
            public ArticleFile call(File file) {

                // MimeTypeMap returns null for an unknown extension, and the ArticleFile then gets
                // a null type.
                String mimeType = mimeTypeMap.getMimeTypeFromExtension(getFileExtension(fileName));
                return new ArticleFile(file, mimeType);
            }
        };
    }

    private Observable<ResponseBody> downloadBody(final String url) {
        // defer postpones the request until subscription and repeats it for each new subscriber.
        return Observable.defer(new Func0<Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> call() {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                Request request = requestBuilder.build();

                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        // The body is left open for saveToFile to read from its source.
                        return Observable.just(response.body());
                    } else {
                        // A code outside 200 to 299 becomes an IOException with the status, so 404
                        // gives "unsuccessful download: 404".
                        return Observable.error(new IOException("unsuccessful download: " + response.code()));
                    }
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        });
    }

    @Override
    public Observable<ArticleFile> downloadFile(final String url, final String fileName) {

        // An error from the download skips both later steps and reaches the subscriber directly.
        return downloadBody(url)
                .flatMap(saveToFile(fileName))
                .map(toArticleFile(fileName));
    }
}
