/*
 * Toggles whether the owning NewsFragment's article is in the favorites store. When it is already
 * favorited, the record is deleted by news id. Otherwise a QuoteRecord is built from the
 * fragment's title, id, time, author and content with type "新闻" and inserted. Each branch opens
 * the DAO, writes and closes it, then sets the label, icon and toast to match.
 */
package com.telnetra.appfiance.ygy.chart;

import android.view.View;
import android.widget.Toast;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.data.QuoteRecord;

class FavoriteClickListener implements View.OnClickListener {

    final NewsFragment owner;

    FavoriteClickListener(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public synchronized void onClick(View v) {
        // The view stays unclickable from here until the end of the handler, covering both the DAO
        // write and the UI update.
        owner.favoriteView.setClickable(false);
        if (owner.isFavorited) {
            owner.favoriteDao.open();
            Toast.makeText(owner.getActivity(), "取消收藏！", Toast.LENGTH_SHORT).show();
            owner.favoriteDao.delete(owner.newsId);
            owner.favoriteDao.close();

            owner.favoriteText.setText("收藏");
            owner.favoriteIcon.setBackgroundDrawable(owner.getResources().getDrawable(
                    R.drawable.ic_action_important));
        } else {
            QuoteRecord quoteVo = new QuoteRecord();
            quoteVo.setTitle(owner.newsTitle);
            quoteVo.setNewsId(owner.newsId);
            quoteVo.setTime(owner.newsTime);
            quoteVo.setAuthor(owner.author);
            quoteVo.setContent(owner.newsContent);
            quoteVo.setType("新闻");

            owner.favoriteDao.open();
            owner.favoriteDao.insert(quoteVo);
            owner.favoriteDao.close();

            owner.favoriteText.setText("已收藏");
            owner.favoriteIcon.setBackgroundDrawable(owner.getResources().getDrawable(
                    R.drawable.ic_action_important_keeped));
            owner.favoriteIcon.startAnimation(owner.favoriteAnimation);
            Toast.makeText(owner.getActivity(), "添加至《我的收藏》!", Toast.LENGTH_SHORT).show();
        }
        // The flag flips only after the store and views have changed, so the next tap takes the
        // other branch.
        owner.isFavorited = !owner.isFavorited;
        owner.favoriteView.setClickable(true);
    }
}
