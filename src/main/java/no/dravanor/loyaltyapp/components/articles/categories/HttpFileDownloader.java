package no.dravanor.loyaltyapp.components.articles.categories;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;

import m.a0;
import m.c0;
import m.d0;
import m.x;

import n.g_2;
import n.p_2;

import p.d_2;
import p.n.e_2;
import p.n.f_2;

public class HttpFileDownloader implements FileDownloader {

    private final x client;
    private final File cacheDirectory;
    private final MimeTypeMap mimeTypeMap;

    public HttpFileDownloader(x client, File cacheDirectory, MimeTypeMap mimeTypeMap) {
        this.client = client;
        this.cacheDirectory = cacheDirectory;
        this.mimeTypeMap = mimeTypeMap;
    }

    private f_2<d0, d_2<File>> saveToFile(final String fileName) {
        return new f_2<d0, d_2<File>>() {
            @Override
            public d_2<File> call(d0 responseBody) {
                cacheDirectory.mkdirs();

                g_2 sink = null;

                try {
                    File file = new File(cacheDirectory, fileName);
                    sink = p_2.c(p_2.f(file));
                    sink.D(responseBody.source());
                    sink.close();
                    return d_2.q(file);
                } catch (IOException e) {
                    return d_2.k(e);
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
        return filename.substring(filename.lastIndexOf(".") + 1, filename.length());
    }

    private f_2<File, ArticleFile> toArticleFile(final String fileName) {
        return new f_2<File, ArticleFile>() {
            @Override
            public ArticleFile call(File file) {

                String mimeType = mimeTypeMap.getMimeTypeFromExtension(getFileExtension(fileName));
                return new ArticleFile(file, mimeType);
            }
        };
    }

    private d_2<d0> downloadBody(final String url) {
        return d_2.e(new e_2<d_2<d0>>() {
            @Override
            public d_2<d0> call() {
                a0.a requestBuilder = new a0.a();
                requestBuilder.j(url);
                a0 request = requestBuilder.b();

                try {
                    c0 response = client.a(request).execute();
                    if (response.M()) {
                        return d_2.q(response.b());
                    } else {
                        return d_2.k(new IOException("unsuccessful download: " + response.i()));
                    }
                } catch (IOException e) {
                    return d_2.k(e);
                }
            }
        });
    }

    @Override
    public d_2<ArticleFile> downloadFile(final String url, final String fileName) {

        return downloadBody(url)
                .m(saveToFile(fileName))
                .s(toArticleFile(fileName));
    }
}
