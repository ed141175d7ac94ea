// Local stand-in for the PDF renderer com.infomaniak.lib.pdfview.PDFView (not the real library,
// which is not served): a plain view that draws nothing. load() opens the file it is given, counts
// its pages and fires the page-change callback, or the error callback for a missing or invalid file.
package com.infomaniak.lib.pdfview;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public interface OnPageChangeListener {
        void onPageChanged(int page, int pageCount);
    }

    public interface OnErrorListener {
        void onError(Throwable t);
    }

    public interface OnPageErrorListener {
        void onPageError(int page, Throwable t);
    }

    /** Counts the pages with the platform renderer, or else by the page objects in the file. */
    static int countPages(File file) throws IOException {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            if (renderer.getPageCount() > 0) return renderer.getPageCount();
        } catch (IOException | RuntimeException | LinkageError e) {
            // no platform renderer here (a JVM host) or it refused the file: the file is read below
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("Not a PDF file: " + file);
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
        if (pages == 0) throw new IOException("No pages in " + file);
        return pages;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnErrorListener onError;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableAntialiasing(boolean enable) { return this; }
        public Configurator enableSwipe(boolean enable) { return this; }
        public Configurator swipeHorizontal(boolean horizontal) { return this; }
        public Configurator autoSpacing(boolean autoSpacing) { return this; }
        public Configurator pageSnap(boolean pageSnap) { return this; }
        public Configurator pageFling(boolean pageFling) { return this; }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        /** Pages are not drawn here, so no single page can fail. */
        public Configurator onPageError(OnPageErrorListener listener) {
            return this;
        }

        /** Opens the file; the callbacks run afterwards on the main thread, as the renderer's would. */
        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                int pageCount = countPages(file);
                int page = Math.max(0, Math.min(defaultPage, pageCount - 1));
                main.post(() -> {
                    currentPage = page;
                    if (onPageChange != null) onPageChange.onPageChanged(page, pageCount);
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> {
                    if (onError != null) onError.onError(e);
                });
            }
        }
    }
}
