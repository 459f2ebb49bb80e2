/*
 * Gson fills each field from the JSON key of the same name, so a module the answer lacks stays
 * null.
 */
package br.com.renrozo.phonecorp.services.rest.response;

import br.com.renrozo.phonecorp.models.Section;

import java.util.List;

/**
 * The sections of each module.
 */
public class EditoriasResponse extends PhonecorpResponse {
    public EditoriasData data;

    public static class EditoriasData {
        public List<Section> noticias;
        public List<Section> videos;
        public List<Section> bibliotecas;
    }
}
