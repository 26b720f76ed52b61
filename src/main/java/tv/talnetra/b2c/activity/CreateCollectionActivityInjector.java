/*
 * Gives a CreateCollectionActivity its FavoritesCollectionRepository, which lands in the field
 * favoritesDao.
 */
package tv.talnetra.b2c.activity;

import tv.talnetra.b2c.database.repository.FavoritesCollectionRepository;

public final class CreateCollectionActivityInjector
{
  public static void setFavoritesCollectionRepository(CreateCollectionActivity paramCreateCollectionActivity, FavoritesCollectionRepository paramFavoritesCollectionRepository)
  {
    // No check is made, so null is stored as given.
    paramCreateCollectionActivity.favoritesDao = paramFavoritesCollectionRepository;
  }
}
