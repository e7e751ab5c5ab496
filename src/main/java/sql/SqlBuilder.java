package sql;

public class SqlBuilder {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
