package br.com.renrozo.phonecorp.models;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the document library, stored in the `biblioteca` table: a folder (tipo 1) or a file
 * (tipo 2) under its parent folder (pai, 0 at the top). The server sends the whole tree through
 * conteudo, which is not stored; localUrl is the path of a downloaded copy.
 */
public class LibraryContent implements Serializable {
    private Integer id;
    private String nome;
    private String descricao;
    private int tipo;
    private int pai;
    private String url;
    private String localUrl;
    private List<LibraryContent> conteudo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getPai() {
        return pai;
    }

    public void setPai(int pai) {
        this.pai = pai;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public List<LibraryContent> getConteudo() {
        return conteudo;
    }

    public void setConteudo(List<LibraryContent> conteudo) {
        this.conteudo = conteudo;
    }
}
