/*
 * Joins shell statements with the platform line separator into an InputStream, optionally after
 * replacing $name placeholders. set or setAll starts a SubstitutionMap. This inner object reads
 * the builder's live statement list at build time, so statements added after set still appear. No
 * separator follows the last statement.
 */
package br.com.solmerix.rio.os;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StatementInputStreamBuilder {

    private final List<String> statementList;

    public StatementInputStreamBuilder() {
        this(10);
    }

    private StatementInputStreamBuilder(int initialCapacity) {
        statementList = new ArrayList<>(initialCapacity);
    }

    public StatementInputStreamBuilder addStatement(String statement) {
        Objects.requireNonNull(statement);
        statementList.add(statement);
        return this;
    }

    public InputStream build() {
        return build(Charset.defaultCharset());
    }

    public InputStream build(Charset charset) {
        return build0(statementList.stream(), charset);
    }

    /**
     * Each call starts a new, separate map; chain further set calls on the returned map.
     */
    public SubstitutionMap set(String variable, Object value) {
        return new SubstitutionMap().set(variable, value);
    }

    /**
     * A null key or value in the given map makes set throw NullPointerException part way through
     * the copy.
     */
    public SubstitutionMap setAll(Map<String, Object> substitutionMap) {
        SubstitutionMap map = new SubstitutionMap();

        Set<Entry<String, Object>> entrySet = substitutionMap.entrySet();
        for (Entry<String, Object> entry : entrySet) {
            map.set(entry.getKey(), entry.getValue());
        }

        return map;
    }

    @Override
    public String toString() {
        return toString0(statementList.stream());
    }

    private InputStream build0(Stream<String> statementStream, Charset charset) {
        String string = toString0(statementStream);
        byte[] bytes = string.getBytes(charset);

        return new ByteArrayInputStream(bytes);
    }

    private String toString0(Stream<String> statementStream) {
        String lineSeparator = System.lineSeparator();
        // [a, b] joins to a\nb on Unix, with nothing after b.
        return statementStream.collect(Collectors.joining(lineSeparator));
    }

    public class SubstitutionMap {

        private final Map<String, Object> substitutionMap = new HashMap<>();

        public SubstitutionMap set(String variable, Object value) {
            Objects.requireNonNull(variable);
            Objects.requireNonNull(value);

            // Keys include the $: set("target", "/x") maps $target to /x, and a second set on the
            // same name overwrites it.
            substitutionMap.put("$" + variable, value);

            return this;
        }

        public InputStream build() {
            return build(Charset.defaultCharset());
        }

        public InputStream build(Charset charset) {
            return build0(statementList.stream().map(this::subtitute), charset);
        }

        /**
         * Plain text replacement in HashMap iteration order with no word boundary. If both $t and
         * $target are set, $t may replace the prefix of $target first; with $t=/x, $target becomes
         * /xarget.
         */
        private String subtitute(String statement) {
            Set<Entry<String, Object>> substitutionSet = substitutionMap.entrySet();

            for (Entry<String, Object> entry : substitutionSet) {
                String variable = entry.getKey();
                Object value = entry.getValue();
                statement = statement.replace(variable, value.toString());
            }

            return statement;
        }

    }

}
