package app.chapter.db;

@p40.j_2
public interface OrderedItem {
    /**
     * The Companion gives callers access to the serializer provider through the interface.
     */
    ChapterModelDbSerializerProvider Companion = ChapterModelDbSerializerProvider.INSTANCE;

    int getStartIndex();

    int getEndIndex();

    int getWeight();

    int getOrder();
}
