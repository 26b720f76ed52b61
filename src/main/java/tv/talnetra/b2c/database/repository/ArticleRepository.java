/*
 * Contract for storing and reading back the list of Article records.
 */
package tv.talnetra.b2c.database.repository;

import java.util.List;

import tv.talnetra.b2c.model.Article;

public interface ArticleRepository {

    void setArticles(List<Article> articles);

    List<Article> getArticles();
}
