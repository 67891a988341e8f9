/*
 * Shows one article whose address comes from the link argument, with the id taken as the text
 * after "id=". onCreateView checks the favorites table for that id, sets the favorite label and
 * icon, wires the favorite and screenshot buttons, and starts DataLoadTask with the link.
 * refreshList downloads the XML and copies the first item's title, date, author and description
 * into fields and display strings. saveScreenshot captures the scroll view to screenshotPath and
 * reports where the image was saved.
 */
package com.telnetra.appfiance.ygy.chart;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.db.NewsKeepDao;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.ScreenshotUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 一篇新闻文章（参数 link）：收藏、截图
 */
public class NewsFragment extends Fragment {

    ProgressBar loadingBar;
    TextView titleView;
    TextView summaryView;
    TextView contentView;
    View firstHint;
    View secondHint;
    /**
     * The display strings start empty, not null.
     */
    String titleText = "";
    String summaryText = "";
    String contentHtml = "";

    String newsId;
    String newsTitle;
    String newsTime;
    String author;
    String newsContent;

    View favoriteView;
    TextView favoriteText;
    View favoriteIcon;
    Animation favoriteAnimation;
    boolean isFavorited;
    NewsKeepDao favoriteDao;
    String screenshotPath;

    private String link;
    private ScrollView scrollView;
    private MarketDataFetcher fetcher = new MarketDataFetcher();
    final Handler handler = new InfoHandler(this);

    /**
     * Does blocking network and XML parsing and passes any failure to its caller.
     */
    void refreshList() throws Exception {
        InputStream in = new URL(link).openStream();
        Document document;
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } finally {
            // The stream is closed whether parsing succeeds or throws.
            in.close();
        }
        // Only the first item element is read.
        Element item = (Element) document.getElementsByTagName("item").item(0);
        newsTitle = fetcher.getChildText(item, "title");
        newsTime = fetcher.getChildText(item, "pubDate");
        author = fetcher.getChildText(item, "author");
        newsContent = fetcher.getChildText(item, "description");
        titleText = newsTitle;
        summaryText = newsTime + "  " + author;
        contentHtml = newsContent;
    }

    void notifyError(int what) {
        handler.sendEmptyMessage(what);
    }

    String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    void saveScreenshot() {
        // screenshotPath must be set before this call; its parent folders are created first so the
        // file can be written into a new folder.
        new File(screenshotPath).getParentFile().mkdirs();
        ScreenshotUtil.saveBitmap(ScreenshotUtil.captureScrollView(scrollView), screenshotPath);
        new AlertDialog.Builder(getActivity()).setMessage("截图已保存：" + screenshotPath)
                .setPositiveButton("确定", new DialogCancelListener(this)).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_f, container, false);
        link = getArguments().getString("link");
        // For a link ending in "?id=123", newsId is "123".
        newsId = link.substring(link.indexOf("id=") + 3);
        loadingBar = (ProgressBar) view.findViewById(R.id.pb);
        titleView = (TextView) view.findViewById(R.id.title);
        summaryView = (TextView) view.findViewById(R.id.newstime);
        contentView = (TextView) view.findViewById(R.id.newscontent);
        firstHint = view.findViewById(R.id.firsthint);
        secondHint = view.findViewById(R.id.secondhint);
        scrollView = (ScrollView) view.findViewById(R.id.newsscroll);
        favoriteView = view.findViewById(R.id.keep);
        favoriteText = (TextView) view.findViewById(R.id.keeptext);
        favoriteIcon = view.findViewById(R.id.img);

        favoriteDao = new NewsKeepDao(getActivity());
        // Opened only for the lookup and closed again right after.
        favoriteDao.open();
        isFavorited = favoriteDao.exists(newsId);
        favoriteDao.close();
        favoriteText.setText(isFavorited ? "已收藏" : "收藏");
        favoriteIcon.setBackgroundResource(isFavorited ? R.drawable.ic_action_important_keeped
                : R.drawable.ic_action_important);
        // Shrinks from 1.5x to normal size over 300 ms.
        favoriteAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f);
        favoriteAnimation.setDuration(300);
        favoriteView.setOnClickListener(new FavoriteClickListener(this));
        view.findViewById(R.id.screenshot).setOnClickListener(new ScreenshotListener(this));

        // Started after every view is bound, so the load can fill them.
        new DataLoadTask(this).execute(link);
        return view;
    }
}
