/*
 * Describes the search expansion payload as a serializable tree of public fields with no logic.
 * One branch holds a named group of top keyword notes, and the other holds a category group of
 * items with code, name, image and link.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import java.io.Serializable;
import java.util.List;

public class SearchExpandBean  implements Serializable {
  public   TopKeywordsBean topKeywords;
  public   CategoriesBean categories;


  public static class TopKeywordsBean implements Serializable {
    public String name;
    public List<NoteBean> list;

    public static class NoteBean implements Serializable {
      public int id;
      public String name;
      public String source;

      /**
       * Defaults to -1 instead of 0, so a note whose mark was never assigned stays distinguishable
       * from one set to 0.
       */
      public int mark=-1;

    }
  }

  public static class CategoriesBean  implements Serializable {
    public String code;
    public String name;
    public List<ListBean> list;

    public static class ListBean  implements Serializable{
      public String  id;
      public String code;
      public String categoryName;
      public String categoryImage;
      public String link;
    }
  }
}
