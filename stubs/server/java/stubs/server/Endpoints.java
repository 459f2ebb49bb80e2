package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The in-memory data of the stand-in server and the logic of every /api call.
 * Not thread-safe: the caller (PhonecorpServer) serialises access.
 */
final class Endpoints {

    /**
     * The single format of every stored and returned timestamp; its fields are fixed-width and go
     * from year down to second, so two such strings compare as text in time order, which
     * NEWEST_FIRST, the forum sort and eventos all rely on.
     */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** An error answer: an HTTP status and a human-readable message. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * The HTTP status to answer with; the code here uses 400 for a bad or missing parameter,
         * 403 for a forbidden action, 404 for an unknown item or service and 409 for an e-mail
         * already in use.
         */
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A successful answer: the envelope's message and its data. */
    record Result(String message, JsonElement data) {
    }

    /**
     * The seed's "config" object, or an empty one; canais serves its "canais" array and
     * configuracoes the rest of it.
     */
    private final JsonObject config;
    private final String libraryDescription;
    /**
     * These lists are filled by list, which wraps the seed's own JsonObjects without copying them,
     * so every write below (a vote, a post, a reaction) changes this shared data and is seen by
     * later calls.
     */
    private final List<JsonObject> sections;
    private final List<JsonObject> news;
    private final List<JsonObject> videos;
    private final List<JsonObject> polls;
    private final List<JsonObject> posts;
    private final List<JsonObject> libraryItems;
    private final List<JsonObject> users;
    /**
     * Unlike the other lists, its entries are new objects made by placeEvent, so they hold
     * computed dates rather than the seed's month and day offsets.
     */
    private final List<JsonObject> events = new ArrayList<>();
    private final List<JsonObject> reactionOptions;
    /** Podcasts, each with its "episodios". */
    private final List<JsonObject> podcasts;
    /** Reaction records: {id, usuarios_id, modulo, modulos_id, reacoes_id}. */
    private final List<JsonObject> reactions;
    /** Poll votes: {usuarios_id, respostas_id}. */
    private final List<JsonObject> votes;
    /** Forum topics: {id, titulo, usuarios_id, mensagens: [{id, usuarios_id, texto, datahora}]}, oldest message first. */
    private final List<JsonObject> topics;
    /** The ids of the users who may create forum topics (admins may too). */
    private final Set<Integer> topicCreators = new HashSet<>();
    /** Module name (as the app sends it) to the list holding its items. */
    private final Map<String, List<JsonObject>> modules = new LinkedHashMap<>();

    /**
     * Deep copies of the parameters of each "relatorio" call, stored without any check.
     */
    private final List<JsonObject> reports = new ArrayList<>();
    /**
     * Complaints added by denunciar; their ids count from 1 in arrival order.
     */
    private final List<JsonObject> complaints = new ArrayList<>();
    /** Messages received by "fale_conosco": {id, usuarios_id, nome, email, telefone, assunto, mensagem, datahora}. */
    private final List<JsonObject> contactMessages = new ArrayList<>();
    /**
     * Decoded upload bytes keyed by stored name ("upload-" plus the file id, with no extension); a
     * file's listed URL is "/files/" plus that name.
     */
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /**
     * The id the next uploaded file takes; the constructor raises it above every file id already
     * present in the seed posts so new uploads don't reuse one.
     */
    private int nextFileId = 1;

    /**
     * today fixes the month from which placeEvent counts the events' month offsets. Any section
     * missing from data gives an empty list, and a forum without "criadores" leaves topic creation
     * to admins only.
     */
    Endpoints(JsonObject data, LocalDate today) {
        config = data.has("config") ? data.getAsJsonObject("config") : new JsonObject();
        sections = list(data, "editorias");
        news = list(data, "noticias");
        videos = list(data, "videos");
        polls = list(data, "enquetes");
        posts = list(data, "colaboracao");
        users = list(data, "usuarios");
        reactionOptions = list(data, "reacoes_opcoes");
        podcasts = list(data, "podcasts");
        reactions = list(data, "reacoes");
        votes = list(data, "votos");
        JsonObject forum = data.has("forum") ? data.getAsJsonObject("forum") : new JsonObject();
        topics = list(forum, "topicos");
        for (JsonElement e : arrayOf(forum, "criadores")) {
            topicCreators.add(e.getAsInt());
        }
        JsonObject library = data.has("biblioteca") ? data.getAsJsonObject("biblioteca") : new JsonObject();
        libraryDescription = str(library, "descricao");
        libraryItems = list(library, "itens");
        for (JsonObject e : list(data, "eventos")) {
            events.add(placeEvent(e, today));
        }
        // These four are the modules reactableItem accepts and the lists commentedItem and feed
        // read; the keys are the plural names the app sends, after call has mapped "posts" to
        // "colaboracao".
        modules.put("noticias", news);
        modules.put("videos", videos);
        modules.put("enquetes", polls);
        modules.put("colaboracao", posts);
        // Example: seed posts whose files have ids 3 and 7 leave nextFileId at 8; with no files it
        // stays 1.
        for (JsonObject post : posts) {
            for (JsonElement f : arrayOf(post, "arquivos")) {
                nextFileId = Math.max(nextFileId, id(f.getAsJsonObject()) + 1);
            }
        }
    }

    // ---------------------------------------------------------------- accessors used by the server

    JsonObject userByToken(String token) {
        // A linear scan over the users; the null check comes first, so a null token never matches,
        // not even a user stored without a token.
        for (JsonObject u : users) {
            if (token != null && token.equals(str(u, "token"))) {
                return u;
            }
        }
        return null;
    }

    String minimumVersion() {
        return str(config, "versao_minima");
    }

    List<JsonObject> users() {
        return users;
    }

    List<JsonObject> reports() {
        return reports;
    }

    List<JsonObject> complaints() {
        return complaints;
    }

    Map<String, byte[]> uploads() {
        return uploads;
    }

    List<JsonObject> contactMessages() {
        return contactMessages;
    }

    // ---------------------------------------------------------------- dispatch

    Result call(String name, JsonObject p, JsonObject user) {
        // me is the signed-in user's id read through id(user), so user must be present for every
        // call, and 0 stands for a user object without an id.
        int me = id(user);
        // The app's reactions panel names the posts module "posts".
        if ("posts".equals(strParam(p, "modulo"))) {
            // Rewriting p itself means reacoes and reagir look the module up, and store new
            // reactions, under "colaboracao".
            p.addProperty("modulo", "colaboracao");
        }
        // Each case either wraps a handler's data with ok or okList, or builds a Result with its
        // own confirmation message and JsonNull data where nothing is returned; an unknown name is
        // a 404 naming the service.
        return switch (name) {
            case "editorias" -> ok(editorias());
            case "biblioteca" -> ok(biblioteca(p));
            case "noticias" -> ok(noticias(p, me));
            case "videos" -> ok(videos(p, me));
            case "feed" -> ok(feed(p, me));
            case "enquetes" -> ok(enquetes(p, me));
            case "enquetes/resultado" -> ok(resultado(p));
            case "enquetes/votar" -> {
                votar(p, me);
                yield new Result("Voto registrado", JsonNull.INSTANCE);
            }
            case "colaboracao" -> ok(colaboracao(p, me));
            case "colaboracao/nova" -> new Result("Publicação criada", novaPublicacao(p, me));
            case "colaboracao/editar" -> new Result("Publicação atualizada", editarPublicacao(p, me));
            case "colaboracao/excluir" -> {
                excluirPublicacao(p, me);
                yield new Result("Publicação excluída", JsonNull.INSTANCE);
            }
            case "perfil" -> ok(perfil(p));
            case "perfil/atualizar" -> new Result("Perfil atualizado", atualizarPerfil(p, user));
            case "perfil/email" -> new Result("E-mail cadastrado", cadastrarEmail(p, user));
            case "senha" -> {
                trocarSenha(p, user);
                yield new Result("Senha alterada", JsonNull.INSTANCE);
            }
            case "fale_conosco" -> {
                faleConosco(p, user);
                yield new Result("Mensagem enviada. Obrigado pelo contato!", JsonNull.INSTANCE);
            }
            case "contatos" -> okList(contatos(p, me), "Contato não encontrado");
            case "usuarios" -> okList(usuarios(p), "Nenhum contato encontrado");
            case "usuarios/iniciais" -> ok(iniciais());
            case "eventos" -> ok(eventos(p));
            // One event by id, answered as a deep copy so the stored event is not handed out; a
            // missing id is a 400 and an unknown one a 404.
            case "evento" -> ok(find(events, requireInt(p, "id"), "Evento").deepCopy());
            case "reacoes" -> ok(reacoes(p));
            // reagir builds its own Result because its message depends on whether a reaction was
            // added or removed.
            case "reagir" -> reagir(p, me);
            case "reacoes/opcoes" -> ok(toArray(reactionOptions));
            case "comentarios" -> ok(comentarios(p));
            case "comentar" -> ok(comentar(p, user));
            case "forum" -> ok(forum(p));
            case "forum/topico" -> ok(topico(p));
            case "forum/responder" -> new Result("Resposta publicada", responder(p, me));
            case "forum/novo" -> new Result("Tópico criado", novoTopico(p, user));
            case "canais" -> ok(canais());
            case "configuracoes" -> ok(configuracoes(user));
            case "atualizacoes" -> ok(atualizacoes(p));
            case "denunciar" -> new Result("Denúncia registrada", denunciar(p, me));
            case "podcasts" -> ok(podcasts(p));
            case "relatorio" -> {
                // The parameters are kept as sent, copied so later changes to p don't reach the
                // stored report.
                reports.add(p.deepCopy());
                yield new Result("Relatório registrado", JsonNull.INSTANCE);
            }
            default -> throw new ApiException(404, "Serviço desconhecido: " + name);
        };
    }

    private static Result ok(JsonElement data) {
        return new Result("OK", data);
    }

    /** A list; an empty one is still a success, whose message says nothing was found. */
    private static Result okList(JsonArray data, String emptyMessage) {
        // Example: a "usuarios" search with no match answers message "Nenhum contato encontrado"
        // with data [], not an error status.
        return new Result(data.isEmpty() ? emptyMessage : "OK", data);
    }

    // ---------------------------------------------------------------- sections and library

    private JsonObject editorias() {
        // Sections are split by their "modulo"; the library's sections are stored under module
        // "biblioteca" but answered under the key "bibliotecas".
        JsonObject out = new JsonObject();
        out.add("noticias", sectionsOf("noticias"));
        out.add("videos", sectionsOf("videos"));
        out.add("bibliotecas", sectionsOf("biblioteca"));
        return out;
    }

    private JsonArray sectionsOf(String module) {
        // Each section is deep-copied, so callers get no reference to the stored ones.
        JsonArray out = new JsonArray();
        for (JsonObject s : sections) {
            if (module.equals(str(s, "modulo"))) {
                out.add(s.deepCopy());
            }
        }
        return out;
    }

    private JsonObject biblioteca(JsonObject p) {
        JsonObject out = new JsonObject();
        out.addProperty("descricao", libraryDescription);
        // The tree starts at parent 0; an editorias_id other than 0 switches the top level to
        // section filtering.
        out.add("pastas", libraryChildren(0, intParam(p, "editorias_id", 0)));
        return out;
    }

    /**
     * The items under parent, each with its own; a section (not 0) takes that section's items
     * (editorias_ids) instead, wherever they are.
     */
    private JsonArray libraryChildren(int parent, int section) {
        JsonArray out = new JsonArray();
        for (JsonObject item : libraryItems) {
            // Without a section an item is kept when its "pai" (0 when missing) equals parent;
            // with one, when its editorias_ids hold the section, whatever its parent.
            if (section == 0 ? intOf(item, "pai", 0) != parent : !inSection(item, section)) {
                continue;
            }
            JsonObject node = new JsonObject();
            node.addProperty("id", id(item));
            node.addProperty("nome", str(item, "nome"));
            node.addProperty("descricao", str(item, "descricao"));
            // tipo defaults to 1 when the item has none.
            node.addProperty("tipo", intOf(item, "tipo", 1));
            // pai reports the parent being listed, so in section mode a nested item is still
            // answered with pai 0.
            node.addProperty("pai", parent);
            node.addProperty("url", str(item, "url"));
            // The recursion passes section 0, so below the top level children are always the items
            // naming this one as pai, even in a section listing.
            node.add("conteudo", libraryChildren(id(item), 0));
            out.add(node);
        }
        return out;
    }

    // ---------------------------------------------------------------- news and videos

    private JsonArray noticias(JsonObject p, int me) {
        // With an id the call answers that one item in a one-element array, ignoring section and
        // paging; an unknown id is a 404.
        Integer wanted = optInt(p, "id");
        if (wanted != null) {
            return single(reactable(find(news, wanted, "Notícia"), "noticias", me));
        }
        int section = intParam(p, "editorias_id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : news) {
            if (inSection(n, section)) {
                list.add(n);
            }
        }
        // Newest datahora first, compared as text, with the higher id first among equal times.
        list.sort(NEWEST_FIRST);
        JsonArray out = new JsonArray();
        // page defaults to 20; for example start=20 gives the 21st to 40th items of the sorted
        // list.
        for (JsonObject n : page(list, p, 20)) {
            out.add(reactable(n, "noticias", me));
        }
        return out;
    }

    private JsonArray videos(JsonObject p, int me) {
        int section = intParam(p, "editorias_id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videos) {
            if (inSection(v, section)) {
                list.add(v);
            }
        }
        // Videos follow their "ordem" ascending, a missing one counting as 0, then their id; their
        // dates play no part.
        list.sort(Comparator.comparingInt((JsonObject v) -> intOf(v, "ordem", 0)).thenComparingInt(Endpoints::id));
        JsonArray out = new JsonArray();
        for (JsonObject v : page(list, p, 20)) {
            out.add(reactable(v, "videos", me));
        }
        return out;
    }

    private static boolean inSection(JsonObject item, int section) {
        // Section 0 means no filter.
        if (section == 0) {
            return true;
        }
        for (JsonElement e : arrayOf(item, "editorias_ids")) {
            // Ids are compared as text, so 5 and "5" in editorias_ids both match section 5; an
            // item without that array belongs to no section.
            if (e.getAsString().equals(String.valueOf(section))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- feed

    /**
     * News, videos and polls in one list, newest first, paged; each card has its module (modulo)
     * and destacado for highlighted. A section (editorias_id) keeps the news and videos of that
     * section, and every poll, which has no section.
     */
    private JsonArray feed(JsonObject p, int me) {
        int section = intParam(p, "editorias_id", 0);
        // Keyed by identity, since JsonObject equality compares content and two distinct items
        // with equal content must still give two cards; the map also records each item's module
        // for building its card below.
        Map<JsonObject, String> moduleOf = new IdentityHashMap<>();
        for (String module : List.of("noticias", "videos")) {
            for (JsonObject item : modules.get(module)) {
                if (inSection(item, section)) {
                    moduleOf.put(item, module);
                }
            }
        }
        // Polls have no sections, so each one joins the feed whatever editorias_id says.
        for (JsonObject poll : polls) {
            moduleOf.put(poll, "enquetes");
        }
        List<JsonObject> list = new ArrayList<>(moduleOf.keySet());
        list.sort(NEWEST_FIRST);
        JsonArray out = new JsonArray();
        for (JsonObject item : page(list, p, 20)) {
            String module = moduleOf.get(item);
            // Polls go through pollOut and so carry their answers and votou; news and videos get
            // only the reaction fields.
            JsonObject card = "enquetes".equals(module) ? pollOut(item, me) : reactable(item, module, me);
            card.addProperty("modulo", module);
            // The seed's "highlighted" flag is answered as destacado, false when absent, and
            // removed from the card.
            card.addProperty("destacado", item.has("highlighted") && item.get("highlighted").getAsBoolean());
            card.remove("highlighted");
            out.add(card);
        }
        return out;
    }

    // ---------------------------------------------------------------- polls

    private JsonArray enquetes(JsonObject p, int me) {
        Integer wanted = optInt(p, "id");
        // With an id, that poll alone in a one-element array, unpaged; otherwise every poll newest
        // first.
        if (wanted != null) {
            return single(pollOut(find(polls, wanted, "Enquete"), me));
        }
        List<JsonObject> list = new ArrayList<>(polls);
        list.sort(NEWEST_FIRST);
        JsonArray out = new JsonArray();
        for (JsonObject poll : page(list, p, 20)) {
            out.add(pollOut(poll, me));
        }
        return out;
    }

    private JsonObject pollOut(JsonObject poll, int me) {
        // Starts from reactable, so a poll card carries the reaction fields, plus its answers with
        // counts and votou for whether me has voted in it.
        JsonObject out = reactable(poll, "enquetes", me);
        out.add("respostas", answers(poll));
        out.addProperty("votou", hasVoted(poll, me));
        return out;
    }

    /** The poll's answers with vote counts and percentages computed from the stored votes. */
    private JsonArray answers(JsonObject poll) {
        // Seeds a zero for each of this poll's answer ids in order, so votes for other polls'
        // answers are skipped and an answer nobody chose still shows 0 votes.
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : arrayOf(poll, "respostas")) {
            counts.put(id(e.getAsJsonObject()), 0);
        }
        int total = 0;
        for (JsonObject v : votes) {
            int answer = intOf(v, "respostas_id", 0);
            if (counts.containsKey(answer)) {
                counts.put(answer, counts.get(answer) + 1);
                total++;
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : arrayOf(poll, "respostas")) {
            JsonObject a = e.getAsJsonObject();
            int votos = counts.get(id(a));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id(a));
            answer.addProperty("resposta", str(a, "resposta"));
            answer.addProperty("votos", votos);
            // Percent of this poll's votes with one decimal: 1 vote of 3 gives round(333.33) / 10
            // = 33.3; with no votes every answer shows 0.0.
            answer.addProperty("porcentagem", total == 0 ? 0.0 : Math.round(votos * 1000.0 / total) / 10.0);
            out.add(answer);
        }
        return out;
    }

    private boolean hasVoted(JsonObject poll, int userId) {
        // Votes store no poll id, so a vote belongs to this poll when its respostas_id is one of
        // the poll's answer ids.
        Set<Integer> answerIds = new HashSet<>();
        for (JsonElement e : arrayOf(poll, "respostas")) {
            answerIds.add(id(e.getAsJsonObject()));
        }
        for (JsonObject v : votes) {
            if (intOf(v, "usuarios_id", 0) == userId && answerIds.contains(intOf(v, "respostas_id", 0))) {
                return true;
            }
        }
        return false;
    }

    private JsonArray resultado(JsonObject p) {
        JsonObject poll = find(polls, requireInt(p, "enquetes_id"), "Enquete");
        // Results are open only for polls whose exibir_resultados is true; a missing flag counts
        // as false and answers 403.
        if (!poll.has("exibir_resultados") || !poll.get("exibir_resultados").getAsBoolean()) {
            throw new ApiException(403, "Os resultados desta enquete não estão disponíveis");
        }
        return answers(poll);
    }

    private void votar(JsonObject p, int me) {
        // The poll is found through the answer id alone, scanning every poll; when answer ids
        // repeat across polls the last poll holding it is the one used.
        int answerId = requireInt(p, "respostas_id");
        JsonObject poll = null;
        for (JsonObject candidate : polls) {
            for (JsonElement e : arrayOf(candidate, "respostas")) {
                if (id(e.getAsJsonObject()) == answerId) {
                    poll = candidate;
                }
            }
        }
        if (poll == null) {
            throw new ApiException(404, "Resposta não encontrada: " + answerId);
        }
        // One vote per user per poll: a second vote, even for another answer, is a 400 and stores
        // nothing.
        if (hasVoted(poll, me)) {
            throw new ApiException(400, "Você já votou nesta enquete");
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("usuarios_id", me);
        vote.addProperty("respostas_id", answerId);
        votes.add(vote);
    }

    // ---------------------------------------------------------------- collaboration posts

    private JsonArray colaboracao(JsonObject p, int me) {
        List<JsonObject> list = new ArrayList<>(posts);
        // Posts are listed by id, highest first, not by their datahora.
        list.sort(Comparator.comparingInt(Endpoints::id).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject post : page(list, p, 20)) {
            out.add(postOut(post, me));
        }
        return out;
    }

    private JsonObject postOut(JsonObject post, int me) {
        JsonObject out = reactable(post, "colaboracao", me);
        // usuarios_id is replaced by an autor object whose nome and foto are null when the author
        // is not among the users.
        out.remove("usuarios_id");
        JsonObject author = findOrNull(users, intOf(post, "usuarios_id", 0));
        JsonObject autor = new JsonObject();
        autor.addProperty("id", intOf(post, "usuarios_id", 0));
        autor.addProperty("nome", author == null ? null : str(author, "nome"));
        autor.addProperty("foto", author == null ? null : str(author, "foto"));
        out.add("autor", autor);
        // A post stored without arquivos still answers an empty list.
        if (!out.has("arquivos")) {
            out.add("arquivos", new JsonArray());
        }
        return out;
    }

    private JsonObject novaPublicacao(JsonObject p, int me) {
        // requireText and decodeFiles both throw before the post list changes, so a 400 leaves no
        // half-made post.
        String texto = requireText(p);
        JsonArray files = decodeFiles(p);
        // The new id is one above the highest post id, or 1 with no posts; ids 2 and 9 give 10.
        int newId = 1;
        for (JsonObject post : posts) {
            newId = Math.max(newId, id(post) + 1);
        }
        String now = LocalDateTime.now().format(DATE_TIME);
        JsonObject post = new JsonObject();
        post.addProperty("id", newId);
        post.addProperty("texto", texto);
        post.addProperty("usuarios_id", me);
        post.add("arquivos", files);
        post.addProperty("datahora", now);
        post.addProperty("ultima_atualizacao", now);
        // New posts are approved at once and start with 0 comentarios; datahora and
        // ultima_atualizacao share the same moment.
        post.addProperty("aprovado", true);
        post.addProperty("comentarios", 0);
        posts.add(post);
        return postOut(post, me);
    }

    private JsonObject editarPublicacao(JsonObject p, int me) {
        JsonObject post = ownPost(p, me);
        String texto = requireText(p);
        // Files are replaced only when arquivos is sent: absent or null keeps the current files,
        // and an empty list clears them.
        if (p.has("arquivos") && !p.get("arquivos").isJsonNull()) {
            post.add("arquivos", decodeFiles(p));
        }
        post.addProperty("texto", texto);
        post.addProperty("ultima_atualizacao", LocalDateTime.now().format(DATE_TIME));
        return postOut(post, me);
    }

    private void excluirPublicacao(JsonObject p, int me) {
        JsonObject post = ownPost(p, me);
        // Deletes the post and its reactions; ownPost has already checked that me owns it or is an
        // admin.
        posts.remove(post);
        reactions.removeIf(r -> "colaboracao".equals(str(r, "modulo")) && intOf(r, "modulos_id", 0) == id(post));
    }

    private JsonObject ownPost(JsonObject p, int me) {
        // A missing post is a 404 before ownership is checked; an admin may change any post,
        // others only their own, else 403.
        JsonObject post = find(posts, requireInt(p, "id"), "Publicação");
        if (intOf(post, "usuarios_id", 0) != me && !isAdmin(me)) {
            throw new ApiException(403, "Você só pode alterar suas próprias publicações");
        }
        return post;
    }

    private static String requireText(JsonObject p) {
        // Shared by posts and comments, so a blank comment also gets the post's message.
        String texto = strParam(p, "texto");
        if (texto == null || texto.isBlank()) {
            throw new ApiException(400, "O texto da publicação é obrigatório");
        }
        return texto;
    }

    /** Decodes the base64 strings of the "arquivos" parameter, keeps them in memory, and lists them. */
    private JsonArray decodeFiles(JsonObject p) {
        JsonArray out = new JsonArray();
        JsonElement param = p.get("arquivos");
        if (param == null || param.isJsonNull()) {
            return out;
        }
        if (!param.isJsonArray()) {
            throw new ApiException(400, "Parâmetro inválido: arquivos (esperada uma lista de textos base64)");
        }
        // Every string is decoded before any is stored, so one bad entry rejects the whole list
        // without storing bytes or using up file ids.
        List<byte[]> decoded = new ArrayList<>();
        for (JsonElement e : param.getAsJsonArray()) {
            if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
                throw new ApiException(400, "Parâmetro inválido: arquivos (esperada uma lista de textos base64)");
            }
            String text = e.getAsString();
            // A data URL such as "data:image/png;base64,AAAA" keeps only what follows the first
            // comma.
            int comma = text.indexOf(',');
            if (text.startsWith("data:") && comma > 0) {
                text = text.substring(comma + 1);   // accept data URLs too
            }
            try {
                // The MIME decoder skips line breaks and any character outside the base64
                // alphabet, so text that yields no bytes at all is rejected by the length check
                // instead.
                byte[] bytes = Base64.getMimeDecoder().decode(text);
                if (bytes.length == 0) {
                    throw new IllegalArgumentException("empty");
                }
                decoded.add(bytes);
            } catch (IllegalArgumentException ex) {
                throw new ApiException(400, "Arquivo em base64 inválido");
            }
        }
        for (byte[] bytes : decoded) {
            // Each file takes the next id; the stored name has no extension, while the listed nome
            // adds one from the sniffed type, for example "upload-8.png".
            int fileId = nextFileId++;
            String name = "upload-" + fileId;
            uploads.put(name, bytes);
            String mime = sniffType(bytes);
            JsonObject file = new JsonObject();
            file.addProperty("id", fileId);
            file.addProperty("nome", name + extensionOf(mime));
            file.addProperty("url", "/files/" + name);
            file.addProperty("tipo", kindOf(mime));
            out.add(file);
        }
        return out;
    }

    /** A content type guessed from the first bytes of a file. */
    static String sniffType(byte[] b) {
        // Magic bytes are checked in this order: PNG, JPEG, PDF, an MP4 "ftyp" box at offset 4,
        // then MP3 by an ID3 tag or a frame sync (0xFF followed by a byte with its top three bits
        // set); anything else is application/octet-stream.
        if (startsWith(b, 0, 0x89, 'P', 'N', 'G')) {
            return "image/png";
        }
        if (startsWith(b, 0, 0xFF, 0xD8, 0xFF)) {
            return "image/jpeg";
        }
        if (startsWith(b, 0, '%', 'P', 'D', 'F')) {
            return "application/pdf";
        }
        if (startsWith(b, 4, 'f', 't', 'y', 'p')) {
            return "video/mp4";
        }
        if (startsWith(b, 0, 'I', 'D', '3') || (b.length > 1 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xE0) == 0xE0)) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    private static boolean startsWith(byte[] b, int offset, int... expected) {
        // A file shorter than offset plus the pattern never matches; each byte is masked with 0xFF
        // so values such as 0x89 compare as unsigned.
        if (b.length < offset + expected.length) {
            return false;
        }
        for (int i = 0; i < expected.length; i++) {
            if ((b[offset + i] & 0xFF) != expected[i]) {
                return false;
            }
        }
        return true;
    }

    private static String extensionOf(String mime) {
        return switch (mime) {
            case "image/png" -> ".png";
            case "image/jpeg" -> ".jpg";
            case "application/pdf" -> ".pdf";
            case "video/mp4" -> ".mp4";
            case "audio/mpeg" -> ".mp3";
            default -> "";
        };
    }

    private static String kindOf(String mime) {
        // Maps a content type to the app's kind; PDF and unknown bytes both become documento.
        if (mime.startsWith("image/")) {
            return "imagem";
        }
        if (mime.startsWith("video/")) {
            return "video";
        }
        if (mime.startsWith("audio/")) {
            return "audio";
        }
        return "documento";
    }

    // ---------------------------------------------------------------- comments

    /** The comments screen names a module in the singular. */
    private static final Map<String, String> COMMENT_MODULES = Map.of(
            "noticia", "noticias", "video", "videos", "enquete", "enquetes", "post", "colaboracao");

    private JsonObject commentedItem(JsonObject p) {
        // Takes the singular modulo through COMMENT_MODULES; an unknown modulo is a 400, a missing
        // id a 400 and an unknown one a 404. Comments and complaints both find their item here.
        String module = COMMENT_MODULES.get(strParam(p, "modulo"));
        if (module == null) {
            throw new ApiException(400, "Módulo inválido: " + strParam(p, "modulo"));
        }
        return find(modules.get(module), requireInt(p, "id"), "Conteúdo");
    }

    /** An item's comments, oldest first, paged. */
    private JsonArray comentarios(JsonObject p) {
        // Comments live inside the item under lista_comentarios in the order added; the page is
        // deep-copied before it is answered.
        return toArray(page(list(commentedItem(p), "lista_comentarios"), p, 20));
    }

    /** Adds the current user's comment to an item and counts it in the item's comentarios. */
    private JsonObject comentar(JsonObject p, JsonObject user) {
        JsonObject item = commentedItem(p);
        String text = requireText(p);
        if (!item.has("lista_comentarios")) {
            item.add("lista_comentarios", new JsonArray());
        }
        JsonArray comments = item.getAsJsonArray("lista_comentarios");
        JsonObject comment = new JsonObject();
        // Comment ids count from 1 within each item's own list.
        comment.addProperty("id", comments.size() + 1);
        comment.addProperty("usuarios_id", id(user));
        comment.addProperty("nome", str(user, "nome"));
        comment.addProperty("texto", text);
        comment.addProperty("datahora", LocalDateTime.now().format(DATE_TIME));
        comments.add(comment);
        // comentarios is the count shown with the item; it starts from the seed's value, or 0, and
        // is raised once for each comment.
        item.addProperty("comentarios", intOf(item, "comentarios", 0) + 1);
        return comment;
    }

    // ---------------------------------------------------------------- forum

    private boolean mayCreateTopic(JsonObject user) {
        // A user may create topics when listed in the forum's criadores or when the user object
        // passed in has admin true.
        return topicCreators.contains(id(user)) || (user.has("admin") && user.get("admin").getAsBoolean());
    }

    private static String lastMessageTime(JsonObject topic) {
        // Every topic is expected to hold at least one message; novoTopico always stores one.
        JsonArray messages = arrayOf(topic, "mensagens");
        return str(messages.get(messages.size() - 1).getAsJsonObject(), "datahora");
    }

    /** A topic as listed: started by whom and when, how many replies, and when and by whom the last message came. */
    private JsonObject topicOut(JsonObject topic) {
        JsonArray messages = arrayOf(topic, "mensagens");
        // The first message is the topic's opening, so its datahora is the topic's start and the
        // rest are replies.
        JsonObject first = messages.get(0).getAsJsonObject();
        JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
        int author = intOf(topic, "usuarios_id", 0);
        JsonObject out = new JsonObject();
        out.addProperty("id", id(topic));
        out.addProperty("titulo", str(topic, "titulo"));
        out.addProperty("usuarios_id", author);
        // autor is null when the topic's author is not among the users.
        out.addProperty("autor", nameOf(author));
        out.addProperty("datahora", str(first, "datahora"));
        out.addProperty("respostas", messages.size() - 1);
        out.addProperty("ultima_resposta", str(last, "datahora"));
        out.addProperty("ultima_resposta_usuarios_id", intOf(last, "usuarios_id", 0));
        return out;
    }

    private JsonObject messageOut(JsonObject message) {
        JsonObject out = message.deepCopy();
        out.addProperty("nome", nameOf(intOf(message, "usuarios_id", 0)));
        return out;
    }

    private String nameOf(int userId) {
        JsonObject user = findOrNull(users, userId);
        return user == null ? null : str(user, "nome");
    }

    /** The topics, latest message first, paged. */
    private JsonArray forum(JsonObject p) {
        List<JsonObject> list = new ArrayList<>(topics);
        // Sorts by the last message's time then id, and reversed() flips both keys, so the most
        // recently active topic comes first and ties go to the higher id.
        list.sort(Comparator.comparing(Endpoints::lastMessageTime).thenComparingInt(Endpoints::id).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject topic : page(list, p, 20)) {
            out.add(topicOut(topic));
        }
        return out;
    }

    /** A topic with all its messages, oldest first. */
    private JsonObject topico(JsonObject p) {
        JsonObject topic = find(topics, requireInt(p, "id"), "Tópico");
        JsonArray messages = new JsonArray();
        for (JsonElement e : arrayOf(topic, "mensagens")) {
            messages.add(messageOut(e.getAsJsonObject()));
        }
        JsonObject out = topicOut(topic);
        out.add("mensagens", messages);
        return out;
    }

    private JsonObject newMessage(JsonObject p, int me) {
        String texto = strParam(p, "texto");
        // The text is checked here, so both a reply and a new topic answer 400 when it is blank.
        if (texto == null || texto.isBlank()) {
            throw new ApiException(400, "A mensagem é obrigatória");
        }
        // Message ids are unique across all topics: one above the highest in any topic, or 1 when
        // there are none.
        int newId = 1;
        for (JsonObject topic : topics) {
            for (JsonElement e : arrayOf(topic, "mensagens")) {
                newId = Math.max(newId, id(e.getAsJsonObject()) + 1);
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", newId);
        message.addProperty("usuarios_id", me);
        // The text is stored trimmed.
        message.addProperty("texto", texto.trim());
        message.addProperty("datahora", LocalDateTime.now().format(DATE_TIME));
        return message;
    }

    private JsonObject responder(JsonObject p, int me) {
        JsonObject topic = find(topics, requireInt(p, "id"), "Tópico");
        JsonObject message = newMessage(p, me);
        // Appending keeps mensagens oldest first, so topicOut reads this reply as the last one.
        topic.getAsJsonArray("mensagens").add(message);
        return messageOut(message);
    }

    /** A new topic with its first message; only for the users who may create topics. */
    private JsonObject novoTopico(JsonObject p, JsonObject user) {
        // Permission, then the title, then (inside newMessage) the text are checked before
        // anything is stored.
        if (!mayCreateTopic(user)) {
            throw new ApiException(403, "Você não tem permissão para criar tópicos");
        }
        String titulo = strParam(p, "titulo");
        if (titulo == null || titulo.isBlank()) {
            throw new ApiException(400, "O título do tópico é obrigatório");
        }
        JsonArray messages = new JsonArray();
        // The opening message takes its id from all topics' messages; the topic id is then one
        // above the highest topic id.
        messages.add(newMessage(p, id(user)));
        int newId = 1;
        for (JsonObject topic : topics) {
            newId = Math.max(newId, id(topic) + 1);
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("id", newId);
        topic.addProperty("titulo", titulo.trim());
        topic.addProperty("usuarios_id", id(user));
        topic.add("mensagens", messages);
        topics.add(topic);
        return topicOut(topic);
    }

    // ---------------------------------------------------------------- channels, configuration, complaints

    /** The app's modules (its tabs), in order, each with whether users may publish in it. */
    private JsonArray canais() {
        // A copy, so callers can't change config; empty when config has no canais array.
        return arrayOf(config, "canais").deepCopy();
    }

    /** The app's configuration as the signed-in user sees it: the config less its channels, and whether the user is an admin. */
    private JsonObject configuracoes(JsonObject user) {
        JsonObject out = config.deepCopy();
        out.remove("canais");
        // admin comes from the stored user found by id, so a config key named "admin" is
        // overwritten.
        out.addProperty("admin", isAdmin(id(user)));
        // Whether the user must change the password before going on (cleared by "senha").
        out.addProperty("trocar_senha", user.has("trocar_senha") && user.get("trocar_senha").getAsBoolean());
        return out;
    }

    /**
     * The badge counts: by module, how many items were published after "desde" ("yyyy-MM-dd
     * HH:mm:ss", the app's last check; without it every item counts). The feed counts the news,
     * videos and polls together.
     */
    private JsonObject atualizacoes(JsonObject p) {
        String since = strParam(p, "desde");
        // Without desde, LocalDateTime.MIN makes every dated item count; a given desde must match
        // DATE_TIME exactly.
        LocalDateTime after = since == null || since.isBlank() ? LocalDateTime.MIN : LocalDateTime.parse(since, DATE_TIME);
        JsonObject out = new JsonObject();
        int feed = 0;
        // Each module gets its own key, so the order Map.of iterates in doesn't matter; items
        // without datahora never count.
        for (Map.Entry<String, List<JsonObject>> module : Map.of("noticias", news, "videos", videos, "enquetes", polls).entrySet()) {
            int count = 0;
            for (JsonObject item : module.getValue()) {
                if (item.has("datahora") && LocalDateTime.parse(item.get("datahora").getAsString(), DATE_TIME).isAfter(after)) count++;
            }
            out.addProperty(module.getKey(), count);
            // feed is the sum: 2 news, 1 video and 0 polls after desde give feed 3.
            feed += count;
        }
        out.addProperty("feed", feed);
        return out;
    }

    private boolean isAdmin(int userId) {
        // Looks the user up by id, so an id with no user is not an admin.
        JsonObject user = findOrNull(users, userId);
        return user != null && user.has("admin") && user.get("admin").getAsBoolean();
    }

    /** A complaint about an item (tipo "conteudo") or about a user seen in it (tipo "usuario", usuarios_id). */
    private JsonObject denunciar(JsonObject p, int me) {
        // tipo is checked first, then the item through commentedItem (singular modulo), then
        // motivo; each failure is a 400 or 404 and stores nothing.
        String tipo = strParam(p, "tipo");
        if (!"conteudo".equals(tipo) && !"usuario".equals(tipo)) {
            throw new ApiException(400, "Parâmetro inválido: tipo (use conteudo ou usuario)");
        }
        JsonObject item = commentedItem(p);
        String motivo = strParam(p, "motivo");
        if (motivo == null || motivo.isBlank()) {
            throw new ApiException(400, "Informe o motivo da denúncia");
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", complaints.size() + 1);
        complaint.addProperty("tipo", tipo);
        // The module is stored as sent, in the singular.
        complaint.addProperty("modulo", strParam(p, "modulo"));
        complaint.addProperty("modulos_id", id(item));
        if ("usuario".equals(tipo)) {
            // A user complaint needs a known usuarios_id other than the reporter's own.
            int reported = id(find(users, requireInt(p, "usuarios_id"), "Usuário"));
            if (reported == me) {
                throw new ApiException(400, "Você não pode denunciar a si mesmo");
            }
            complaint.addProperty("usuarios_id", reported);
        }
        complaint.addProperty("motivo", motivo);
        complaint.addProperty("denunciante_id", me);
        complaint.addProperty("datahora", LocalDateTime.now().format(DATE_TIME));
        complaints.add(complaint);
        return complaint.deepCopy();
    }

    // ---------------------------------------------------------------- users

    /** A user's profile, with whether they may create forum topics. */
    private JsonObject perfil(JsonObject p) {
        JsonObject user = find(users, requireInt(p, "id"), "Usuário");
        // pode_criar_topico is judged for the profiled user, not for the caller.
        JsonObject out = publicUser(user);
        out.addProperty("pode_criar_topico", mayCreateTopic(user));
        return out;
    }

    private static JsonObject publicUser(JsonObject user) {
        // A deep copy without token and senha; every user object answered by these calls passes
        // through here.
        JsonObject out = user.deepCopy();
        out.remove("token");
        out.remove("senha");
        return out;
    }

    /**
     * The signed-in user's profile update (the app's NetWorkUser). What a login type ("tipo_login")
     * may change follows the app's ProfileRules: an "ldap" user's name comes from the directory and
     * an "email" user's e-mail is the login. "foto": null or an address keeps the photo, "" removes
     * it, anything else is a new picture in base64.
     */
    private JsonObject atualizarPerfil(JsonObject p, JsonObject user) {
        String loginType = str(user, "tipo_login");
        String nome = strParam(p, "nome");
        if (nome == null || nome.isBlank()) {
            throw new ApiException(400, "O nome é obrigatório");
        }
        // An ldap user must send the stored name unchanged, apart from surrounding spaces, or the
        // update is a 400.
        if ("ldap".equals(loginType) && !nome.trim().equals(str(user, "nome"))) {
            throw new ApiException(400, "O nome é mantido pelo diretório da empresa");
        }
        String email = strParam(p, "email");
        // Changed means sent and different ignoring case and surrounding spaces; a user without an
        // e-mail is compared against the text "null".
        boolean emailChanged = email != null && !email.trim().equalsIgnoreCase(String.valueOf(str(user, "email")));
        if (emailChanged && ("email".equals(loginType) || "ldap".equals(loginType))) {
            throw new ApiException(400, "O e-mail não pode ser alterado neste tipo de acesso");
        }
        if (emailChanged) {
            // Format and uniqueness are checked only on a change, so resending the current address
            // skips both.
            checkEmail(email, user);
        }
        String foto = strParam(p, "foto");
        // Photo cases: "" clears it, a value starting with "http" or "/files/" is left alone,
        // anything else is decoded like a post file and replaced by its /files/ URL.
        if (foto != null && foto.isEmpty()) {
            user.add("foto", JsonNull.INSTANCE);
        } else if (foto != null && !foto.startsWith("http") && !foto.startsWith("/files/")) {
            JsonArray picture = new JsonArray();
            picture.add(foto);
            JsonObject files = new JsonObject();
            files.add("arquivos", picture);
            // A bad picture throws 400 here, before the name and other fields below are written.
            user.addProperty("foto", str(decodeFiles(files).get(0).getAsJsonObject(), "url"));
        }
        user.addProperty("nome", nome.trim());
        if (emailChanged) {
            user.addProperty("email", email.trim());
        }
        // These four are overwritten with whatever is sent, so an absent one becomes null.
        user.addProperty("telefone", strParam(p, "telefone_perfil"));
        user.addProperty("ramal", strParam(p, "ramal_perfil"));
        user.addProperty("celular", strParam(p, "celular_perfil"));
        user.addProperty("descricao", strParam(p, "descricao_perfil"));
        // idioma changes only when language is sent.
        if (strParam(p, "language") != null) {
            user.addProperty("idioma", strParam(p, "language"));
        }
        return publicUser(user);
    }

    /** The e-mail asked of a user who has none. */
    private JsonObject cadastrarEmail(JsonObject p, JsonObject user) {
        String email = strParam(p, "email");
        // checkEmail rejects null, so the trim below always has a string.
        checkEmail(email, user);
        user.addProperty("email", email.trim());
        return publicUser(user);
    }

    private void checkEmail(String email, JsonObject user) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiException(400, "E-mail inválido");
        }
        for (JsonObject u : users) {
            // Other users are compared ignoring case; the user being updated is skipped by
            // identity.
            if (u != user && email.trim().equalsIgnoreCase(str(u, "email"))) {
                throw new ApiException(409, "Este e-mail já está em uso");
            }
        }
    }

    private void trocarSenha(JsonObject p, JsonObject user) {
        if ("ldap".equals(str(user, "tipo_login"))) {
            throw new ApiException(400, "A senha é mantida pelo diretório da empresa");
        }
        // Passwords are compared as plain strings; a missing senha_atual becomes the text "null"
        // through String.valueOf.
        if (!String.valueOf(strParam(p, "senha_atual")).equals(str(user, "senha"))) {
            throw new ApiException(400, "A senha atual está incorreta");
        }
        String nova = strParam(p, "nova_senha");
        // The length is counted after trimming, while the new password is stored as sent.
        if (nova == null || nova.trim().length() < 6) {
            throw new ApiException(400, "A nova senha deve ter pelo menos 6 caracteres");
        }
        user.addProperty("senha", nova);
        // Clears the flag configuracoes reports as trocar_senha.
        user.addProperty("trocar_senha", false);
    }

    private void faleConosco(JsonObject p, JsonObject user) {
        // Only mensagem is required; nome, email, telefone and assunto are stored as sent, null
        // when absent.
        String mensagem = strParam(p, "mensagem");
        if (mensagem == null || mensagem.isBlank()) {
            throw new ApiException(400, "Escreva a sua mensagem");
        }
        JsonObject message = new JsonObject();
        // Ids count from 1 in arrival order.
        message.addProperty("id", contactMessages.size() + 1);
        message.addProperty("usuarios_id", id(user));
        for (String key : new String[] {"nome", "email", "telefone", "assunto"}) {
            message.addProperty(key, strParam(p, key));
        }
        message.addProperty("mensagem", mensagem);
        message.addProperty("datahora", LocalDateTime.now().format(DATE_TIME));
        contactMessages.add(message);
    }

    private List<JsonObject> usersByName() {
        List<JsonObject> list = new ArrayList<>(users);
        // Sorted by folded name, so case and accents don't change the order, then by id; a user
        // without nome folds to "" and sorts first.
        list.sort(Comparator.comparing((JsonObject u) -> fold(str(u, "nome"))).thenComparingInt(Endpoints::id));
        return list;
    }

    private JsonArray contatos(JsonObject p, int me) {
        int only = intParam(p, "filtro_id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject u : usersByName()) {
            // With filtro_id only that user, who may be the caller; without it everyone but the
            // caller. The list is not paged.
            boolean match = only != 0 ? id(u) == only : id(u) != me;
            if (match) {
                out.add(publicUser(u));
            }
        }
        return out;
    }

    private JsonArray usuarios(JsonObject p) {
        String filter = strParam(p, "filtro");
        String folded = filter == null ? "" : fold(filter.trim());
        // filtro_iniciais switches from substring to prefix matching; both sides are folded, so
        // "jose" finds "José".
        boolean byInitial = boolParam(p, "filtro_iniciais", false);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : usersByName()) {
            String name = fold(str(u, "nome"));
            // A blank or absent filtro lists every user, paged by 20.
            if (folded.isEmpty() || (byInitial ? name.startsWith(folded) : name.contains(folded))) {
                list.add(u);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject u : page(list, p, 20)) {
            out.add(publicUser(u));
        }
        return out;
    }

    private JsonArray iniciais() {
        Set<String> initials = new TreeSet<>();
        for (JsonObject u : users) {
            // Names are folded, so "Álvaro" and "alice" both give "A"; the TreeSet drops repeats
            // and keeps the letters sorted.
            String name = fold(str(u, "nome")).trim();
            if (!name.isEmpty()) {
                initials.add(name.substring(0, 1).toUpperCase(Locale.ROOT));
            }
        }
        JsonArray out = new JsonArray();
        initials.forEach(out::add);
        return out;
    }

    /** Lower case without accents, for case/accent-insensitive comparisons. */
    static String fold(String s) {
        if (s == null) {
            return "";
        }
        // NFD splits letters from their accent marks and \p{M} removes the marks: "Ção" becomes
        // "cao".
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- calendar

    /** Turns a stored event (month offset from now, day of month, times) into dated fields. */
    private static JsonObject placeEvent(JsonObject e, LocalDate today) {
        YearMonth month = YearMonth.from(today).plusMonths(intOf(e, "mes", 0));
        // The month is today's plus mes, and the day is kept within it: dia 31 in a 30-day month
        // gives the 30th, 0 or less the 1st.
        LocalDate first = month.atDay(Math.min(Math.max(intOf(e, "dia", 1), 1), month.lengthOfMonth()));
        // dias is how many days after the first the event ends; 0 means it ends the same day.
        LocalDate last = first.plusDays(intOf(e, "dias", 0));
        // Times default to 09:00 and 18:00 when the seed gives none.
        LocalTime from = LocalTime.parse(e.has("hora_inicio") ? str(e, "hora_inicio") : "09:00");
        LocalTime to = LocalTime.parse(e.has("hora_fim") ? str(e, "hora_fim") : "18:00");
        JsonObject out = new JsonObject();
        out.addProperty("id", id(e));
        out.addProperty("titulo", str(e, "titulo"));
        out.addProperty("descricao", str(e, "descricao"));
        out.addProperty("local", str(e, "local"));
        out.addProperty("data_inicio", first.atTime(from).format(DATE_TIME));
        out.addProperty("data_fim", last.atTime(to).format(DATE_TIME));
        return out;
    }

    private JsonArray eventos(JsonObject p) {
        LocalDate today = LocalDate.now();
        // Month and year default to today's; a mes outside 1 to 12 is a 400.
        int month = intParam(p, "mes", today.getMonthValue());
        int year = intParam(p, "ano", today.getYear());
        if (month < 1 || month > 12) {
            throw new ApiException(400, "Parâmetro inválido: mes (1 a 12)");
        }
        String from = LocalDate.of(year, month, 1).atStartOfDay().format(DATE_TIME);
        // to is the month's last second, so with from it bounds the month inclusively as DATE_TIME
        // text.
        String to = YearMonth.of(year, month).atEndOfMonth().atTime(23, 59, 59).format(DATE_TIME);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : events) {
            // events overlapping the month; the date format sorts as text
            if (str(e, "data_inicio").compareTo(to) <= 0 && str(e, "data_fim").compareTo(from) >= 0) {
                list.add(e);
            }
        }
        // By start then id, paged with a default limit of 40.
        list.sort(Comparator.comparing((JsonObject e) -> str(e, "data_inicio")).thenComparingInt(Endpoints::id));
        return toArray(page(list, p, 40));
    }

    // ---------------------------------------------------------------- reactions

    /** A copy of a news item, video, poll or post with the reaction fields computed for the user. */
    private JsonObject reactable(JsonObject item, String module, int me) {
        JsonObject out = item.deepCopy();
        // Reactions are matched by the plural module name and the item's id.
        List<JsonObject> on = reactionsOn(module, id(item));
        JsonObject mine = null;
        // Should a user hold several reactions on the item, the last one listed is reported;
        // reagir keeps it to one.
        for (JsonObject r : on) {
            if (intOf(r, "usuarios_id", 0) == me) {
                mine = r;
            }
        }
        // likes counts every reaction, of whatever kind.
        out.addProperty("likes", on.size());
        out.addProperty("usuarios_like", mine != null);
        out.add("top_reacoes", topReactions(on));
        // usuarios_reacao is a copy of the chosen option, or null when the user has not reacted or
        // the option is no longer listed.
        out.add("usuarios_reacao", mine == null ? JsonNull.INSTANCE : optionJson(intOf(mine, "reacoes_id", 0)));
        return out;
    }

    private List<JsonObject> reactionsOn(String module, int itemId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reactions) {
            if (module.equals(str(r, "modulo")) && intOf(r, "modulos_id", 0) == itemId) {
                out.add(r);
            }
        }
        return out;
    }

    private JsonArray topReactions(List<JsonObject> on) {
        // Only options with at least one reaction are kept; reactions naming an unlisted option
        // are left out of the top list though likes still counts them.
        List<int[]> counts = new ArrayList<>();   // {option position, option id, total}
        for (int i = 0; i < reactionOptions.size(); i++) {
            int optionId = id(reactionOptions.get(i));
            int total = 0;
            for (JsonObject r : on) {
                if (intOf(r, "reacoes_id", 0) == optionId) {
                    total++;
                }
            }
            if (total > 0) {
                counts.add(new int[] {i, optionId, total});
            }
        }
        // Most used first, ties in the options' own order: totals 4, 4, 1, 2 for options A, B, C,
        // D give A, B, D, since only the top three are answered.
        counts.sort((a, b) -> a[2] != b[2] ? Integer.compare(b[2], a[2]) : Integer.compare(a[0], b[0]));
        JsonArray out = new JsonArray();
        for (int[] c : counts.subList(0, Math.min(3, counts.size()))) {
            JsonObject rc = new JsonObject();
            rc.addProperty("tipo", str(reactionOptions.get(c[0]), "tipo"));
            rc.addProperty("total", c[2]);
            out.add(rc);
        }
        return out;
    }

    private JsonElement optionJson(int optionId) {
        JsonObject option = findOrNull(reactionOptions, optionId);
        return option == null ? JsonNull.INSTANCE : option.deepCopy();
    }

    /** The module's item named by modulo/modulos_id; 400 for an unknown module, 404 for an unknown item. */
    private JsonObject reactableItem(JsonObject p) {
        String module = strParam(p, "modulo");
        // Unlike commentedItem, modulo here is the plural list name; an unknown one is a 400
        // listing the accepted names.
        if (module == null || module.isBlank()) {
            throw new ApiException(400, "Parâmetro obrigatório ausente: modulo");
        }
        List<JsonObject> items = modules.get(module);
        if (items == null) {
            throw new ApiException(400, "Módulo inválido: " + module + " (use " + String.join(", ", modules.keySet()) + ")");
        }
        return find(items, requireInt(p, "modulos_id"), "Conteúdo");
    }

    private JsonObject reacoes(JsonObject p) {
        JsonObject item = reactableItem(p);
        String module = strParam(p, "modulo");
        // id filters by reaction option; 0 or absent means every reaction.
        int only = intParam(p, "id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reactionsOn(module, id(item))) {
            if (only == 0 || intOf(r, "reacoes_id", 0) == only) {
                list.add(r);
            }
        }
        // Newest reaction first by id; total counts every match before paging, so it can exceed
        // the page's length.
        list.sort(Comparator.comparingInt(Endpoints::id).reversed());
        JsonArray people = new JsonArray();
        for (JsonObject r : page(list, p, 20)) {
            JsonObject user = findOrNull(users, intOf(r, "usuarios_id", 0));
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id(r));
            entry.addProperty("usuarios_id", intOf(r, "usuarios_id", 0));
            entry.addProperty("nome", user == null ? null : str(user, "nome"));
            entry.addProperty("foto", user == null ? null : str(user, "foto"));
            entry.add("reacao", optionJson(intOf(r, "reacoes_id", 0)));
            people.add(entry);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", list.size());
        out.add("reacoes", people);
        return out;
    }

    private Result reagir(JsonObject p, int me) {
        JsonObject item = reactableItem(p);
        String module = strParam(p, "modulo");
        int optionId = intParam(p, "reacoes_id", 0);
        // An unknown option is a 404 before the user's current reaction is touched.
        if (optionId != 0) {
            find(reactionOptions, optionId, "Reação");
        }
        // The user's reaction on this item is always removed first, so reacoes_id 0 or absent
        // removes it and any other option replaces it; a user keeps at most one reaction per item.
        reactions.removeIf(r -> module.equals(str(r, "modulo")) && intOf(r, "modulos_id", 0) == id(item)
                && intOf(r, "usuarios_id", 0) == me);
        if (optionId != 0) {
            // The new reaction id is one above the highest present, or 1 when none remain.
            int newId = 1;
            for (JsonObject r : reactions) {
                newId = Math.max(newId, id(r) + 1);
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", newId);
            r.addProperty("usuarios_id", me);
            r.addProperty("modulo", module);
            r.addProperty("modulos_id", id(item));
            r.addProperty("reacoes_id", optionId);
            reactions.add(r);
        }
        // Recomputed from the updated reactions; only the three reaction fields are answered.
        JsonObject withFields = reactable(item, module, me);
        JsonObject out = new JsonObject();
        out.add("likes", withFields.get("likes"));
        out.add("top_reacoes", withFields.get("top_reacoes"));
        out.add("usuarios_reacao", withFields.get("usuarios_reacao"));
        return new Result(optionId == 0 ? "Reação removida" : "Reação registrada", out);
    }

    // ---------------------------------------------------------------- podcasts

    /** Every podcast, or with "id" only that one; episodes newest first. */
    private JsonArray podcasts(JsonObject p) {
        Integer wanted = optInt(p, "id");
        if (wanted != null) {
            return single(podcastOut(find(podcasts, wanted, "Podcast")));
        }
        JsonArray out = new JsonArray();
        for (JsonObject podcast : podcasts) {
            out.add(podcastOut(podcast));
        }
        return out;
    }

    private static JsonObject podcastOut(JsonObject podcast) {
        JsonObject out = podcast.deepCopy();
        // list wraps the stored episodes in a new list, so sorting it leaves the stored order
        // alone, and toArray then copies each episode.
        List<JsonObject> episodes = list(podcast, "episodios");
        episodes.sort(NEWEST_FIRST);
        out.add("episodios", toArray(episodes));
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    private static final Comparator<JsonObject> NEWEST_FIRST = (a, b) -> {
        // b is compared to a for descending order; a missing datahora becomes "null", which sorts
        // after digits and so comes first.
        int byDate = String.valueOf(str(b, "datahora")).compareTo(String.valueOf(str(a, "datahora")));
        return byDate != 0 ? byDate : Integer.compare(id(b), id(a));
    };

    private static List<JsonObject> list(JsonObject data, String key) {
        // A new list over the same objects, empty when the key is missing or not an array.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arrayOf(data, key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray arrayOf(JsonObject o, String key) {
        // Returns the stored array itself when present, so callers that add to it, such as
        // comentar and responder, change the data; a fresh empty array otherwise.
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray toArray(List<JsonObject> list) {
        // Each element is deep-copied.
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o.deepCopy());
        }
        return out;
    }

    private static JsonArray single(JsonObject o) {
        // Adds o without copying; its callers pass objects that are already copies.
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }

    static String str(JsonObject o, String key) {
        // getAsString also turns numbers and booleans into text.
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int intOf(JsonObject o, String key, int fallback) {
        // The fallback is used only for a missing or null value.
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static int id(JsonObject o) {
        // An object without id counts as id 0.
        return intOf(o, "id", 0);
    }

    private static JsonObject findOrNull(List<JsonObject> list, int wanted) {
        for (JsonObject o : list) {
            if (id(o) == wanted) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject find(List<JsonObject> list, int wanted, String what) {
        // An unknown id is a 404 whose message names the kind and the id.
        JsonObject o = findOrNull(list, wanted);
        if (o == null) {
            throw new ApiException(404, what + " #" + wanted + " não existe");
        }
        return o;
    }

    /** The items of one page: parameters start (offset, default 0) and limit. */
    private static List<JsonObject> page(List<JsonObject> list, JsonObject p, int defaultLimit) {
        // start 5 and limit 10 over 8 items give the 6th to 8th; a start past the end gives an
        // empty page; a negative start or a limit below 1 is a 400.
        int start = intParam(p, "start", 0);
        int limit = intParam(p, "limit", defaultLimit);
        if (start < 0 || limit < 1) {
            throw new ApiException(400, "Paginação inválida: start deve ser >= 0 e limit >= 1");
        }
        int from = Math.min(start, list.size());
        // The sum is taken as long so a limit near Integer.MAX_VALUE can't overflow; the result is
        // a view of list, not a copy.
        return list.subList(from, (int) Math.min((long) from + limit, list.size()));
    }

    // Parameters may arrive as JSON numbers/booleans or as strings ("12", "true"); both are accepted.

    private static String strParam(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        // Objects and arrays are rejected; numbers and booleans come back as their text.
        if (!e.isJsonPrimitive()) {
            throw new ApiException(400, "Parâmetro inválido: " + key);
        }
        return e.getAsString();
    }

    /** The integer parameter, or null when absent, null or an empty string. */
    private static Integer optInt(JsonObject p, String key) {
        String text = strParam(p, key);
        if (text == null || text.isBlank()) {
            return null;
        }
        // A JSON number is read as a number, a string is trimmed and parsed, so " 12 " gives 12
        // while "1.5" or "abc" is a 400.
        JsonPrimitive prim = p.getAsJsonPrimitive(key);
        try {
            return prim.isNumber() ? prim.getAsInt() : Integer.parseInt(text.trim());
        } catch (NumberFormatException ex) {
            throw new ApiException(400, "Parâmetro inválido: " + key + " (esperado um número)");
        }
    }

    private static int intParam(JsonObject p, String key, int fallback) {
        Integer value = optInt(p, key);
        return value == null ? fallback : value;
    }

    private static int requireInt(JsonObject p, String key) {
        Integer value = optInt(p, key);
        if (value == null) {
            throw new ApiException(400, "Parâmetro obrigatório ausente: " + key);
        }
        return value;
    }

    private static boolean boolParam(JsonObject p, String key, boolean fallback) {
        String text = strParam(p, key);
        if (text == null || text.isBlank()) {
            return fallback;
        }
        // Accepts true/false or 1/0 in any case, as strings or JSON values; anything else is a
        // 400.
        return switch (text.trim().toLowerCase(Locale.ROOT)) {
            case "true", "1" -> true;
            case "false", "0" -> false;
            default -> throw new ApiException(400, "Parâmetro inválido: " + key + " (esperado true/false)");
        };
    }
}
