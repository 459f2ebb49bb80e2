package br.com.renrozo.phonecorp.view.news.adapter;

import android.content.Intent;

import br.com.renrozo.phonecorp.models.News;

/**
 * What a news row asks of its screen: open the news, its comments, the result of a like, and
 * sharing it.
 */
public interface NewsItemListener {
    void onItemClicked(News news);

    void onCommentsNewsItemClicked(int newsId, String newsJson);

    void onLikesNewsItemClicked(Intent data);

    void onShareNewsItemClicked(Intent data);
}
