package br.com.renrozo.phonecorp.services.rest.response;

import br.com.renrozo.phonecorp.models.LibraryContent;

import java.util.List;

/**
 * The library's description and its whole tree of folders and files.
 */
public class BibliotecaResponse extends PhonecorpResponse {
    public BibliotecaData data;

    public static class BibliotecaData {
        public String descricao;
        public List<LibraryContent> pastas;
    }
}
