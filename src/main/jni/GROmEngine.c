/*
 * GROmEngine: the engine's native part. Vertex buffers drawn with OpenGL ES 1.x, and the line
 * segment maths that bullets use to hit UFOs.
 *
 * A Java object's native part is kept in a table here; its int field _native_object_ptr holds
 * the slot number plus one (0: none yet), since a pointer doesn't fit in an int on a 64-bit JVM.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdlib.h>
#include <GLES/gl.h>

/*--- handle table ---*/

static void **ms_objects = NULL;
static int ms_capacity = 0;
static pthread_mutex_t ms_lock = PTHREAD_MUTEX_INITIALIZER;

static jfieldID handleField(JNIEnv *env, jobject obj)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    return (*env)->GetFieldID(env, cls, "_native_object_ptr", "I");
}

static void *getObject(JNIEnv *env, jobject obj)
{
    jint handle = (*env)->GetIntField(env, obj, handleField(env, obj));
    void *res = NULL;
    if (handle > 0) {
        pthread_mutex_lock(&ms_lock);
        res = ms_objects[handle - 1];
        pthread_mutex_unlock(&ms_lock);
    }
    return res;
}

static void setObject(JNIEnv *env, jobject obj, void *ptr)
{
    int slot = 0;
    pthread_mutex_lock(&ms_lock);
    while (slot < ms_capacity && ms_objects[slot] != NULL) {
        slot++;
    }
    if (slot == ms_capacity) {
        int capacity = ms_capacity ? ms_capacity * 2 : 256;
        void **objects = realloc(ms_objects, capacity * sizeof(void *));
        if (objects == NULL) {
            pthread_mutex_unlock(&ms_lock);
            return;
        }
        for (int i = ms_capacity; i < capacity; i++) {
            objects[i] = NULL;
        }
        ms_objects = objects;
        ms_capacity = capacity;
    }
    ms_objects[slot] = ptr;
    pthread_mutex_unlock(&ms_lock);
    (*env)->SetIntField(env, obj, handleField(env, obj), slot + 1);
}

/* Takes the object out of the table and returns it for freeing. */
static void *takeObject(JNIEnv *env, jobject obj)
{
    jfieldID field = handleField(env, obj);
    jint handle = (*env)->GetIntField(env, obj, field);
    void *res = NULL;
    if (handle > 0) {
        pthread_mutex_lock(&ms_lock);
        res = ms_objects[handle - 1];
        ms_objects[handle - 1] = NULL;
        pthread_mutex_unlock(&ms_lock);
        (*env)->SetIntField(env, obj, field, 0);
    }
    return res;
}

/*--- Core ---*/

JNIEXPORT void JNICALL Java_com_belberex_core_Core_hello(JNIEnv *env, jclass cls)
{
}

/*--- VertexBuffer ---*/

typedef struct {
    GLfloat *pos;     /* x, y, z */
    GLfloat *tex;     /* u, v */
    GLfloat *color;   /* r, g, b, a; NULL without colors */
    GLushort *indexes;
    int numVertices;
    int numIndexes;
    int maxDrawVertices;
    int maxDrawIndexes;
} VertexBuffer;

JNIEXPORT void JNICALL Java_com_belberex_renderer_vertexBuffer_VertexBuffer_init(JNIEnv *env, jobject obj,
        jint numVertices, jint numIndexes, jboolean useColor)
{
    VertexBuffer *vb = calloc(1, sizeof(VertexBuffer));
    vb->pos = calloc(numVertices * 3 + 1, sizeof(GLfloat));
    vb->tex = calloc(numVertices * 2 + 1, sizeof(GLfloat));
    vb->color = useColor ? calloc(numVertices * 4 + 1, sizeof(GLfloat)) : NULL;
    vb->indexes = calloc(numIndexes + 1, sizeof(GLushort));
    vb->numVertices = numVertices;
    vb->numIndexes = numIndexes;
    vb->maxDrawVertices = numVertices;
    vb->maxDrawIndexes = numIndexes;
    setObject(env, obj, vb);
}

JNIEXPORT void JNICALL Java_com_belberex_renderer_vertexBuffer_VertexBuffer_destroy(JNIEnv *env, jobject obj)
{
    VertexBuffer *vb = takeObject(env, obj);
    if (vb != NULL) {
        free(vb->pos);
        free(vb->tex);
        free(vb->color);
        free(vb->indexes);
        free(vb);
    }
}

static VertexBuffer *getVertices(JNIEnv *env, jobject obj, jint index)
{
    VertexBuffer *vb = getObject(env, obj);
    return (vb != NULL && index >= 0 && index < vb->numVertices) ? vb : NULL;
}

JNIEXPORT void JNICALL Java_com_belberex_renderer_vertexBuffer_VertexBuffer_setIndex(JNIEnv *env, jobject obj,
        jint index, jshort value)
{
    VertexBuffer *vb = getObject(env, obj);
    if (vb != NULL && index >= 0 && index < vb->numIndexes) {
        vb->indexes[index] = (GLushort) value;
    }
}

JNIEXPORT void JNICALL Java_com_belberex_renderer_vertexBuffer_VertexBuffer_setPos(JNIEnv *env, jobject obj,
        jint index, jfloat x, jfloat y, jfloat z)
{
    VertexBuffer *vb = getVertices(env, obj, index);
    if (vb != NULL) {
        vb->pos[index * 3] = x;
        vb->pos[index * 3 + 1] = y;
        vb->pos[index * 3 + 2] = z;
    }
}

JNIEXPORT void JNICALL Java_com_belberex_renderer_vertexBuffer_VertexBuffer_setTex(JNIEnv *env, jobject obj,
        jint index, jfloat u, jfloat v)
{
    VertexBuffer *vb = getVertices(env, obj, index);
    if (vb != NULL) {
        vb->tex[index * 2] = u;
        vb->tex[index * 2 + 1] = v;
    }
}

JNIEXPORT void JNICALL Java_com_belberex_renderer_vertexBuffer_VertexBuffer_setColor(JNIEnv *env, jobject obj,
        jint index, jfloat r, jfloat g, jfloat b, jfloat a)
{
    VertexBuffer *vb = getVertices(env, obj, index);
    if (vb != NULL && vb->color != NULL) {
        vb->color[index * 4] = r;
        vb->color[index * 4 + 1] = g;
        vb->color[index * 4 + 2] = b;
        vb->color[index * 4 + 3] = a;
    }
}

JNIEXPORT void JNICALL Java_com_belberex_renderer_vertexBuffer_VertexBuffer_setPosTex(JNIEnv *env, jobject obj,
        jint index, jfloat x, jfloat y, jfloat z, jfloat u, jfloat v)
{
    Java_com_belberex_renderer_vertexBuffer_VertexBuffer_setPos(env, obj, index, x, y, z);
    Java_com_belberex_renderer_vertexBuffer_VertexBuffer_setTex(env, obj, index, u, v);
}

JNIEXPORT void JNICALL Java_com_belberex_renderer_vertexBuffer_VertexBuffer_setMaxDrawVertices(JNIEnv *env,
        jobject obj, jint maxDraw)
{
    VertexBuffer *vb = getObject(env, obj);
    if (vb != NULL) {
        vb->maxDrawVertices = maxDraw < vb->numVertices ? maxDraw : vb->numVertices;
    }
}

JNIEXPORT void JNICALL Java_com_belberex_renderer_vertexBuffer_VertexBuffer_setMaxDrawIndexes(JNIEnv *env,
        jobject obj, jint maxDraw)
{
    VertexBuffer *vb = getObject(env, obj);
    if (vb != NULL) {
        vb->maxDrawIndexes = maxDraw < vb->numIndexes ? maxDraw : vb->numIndexes;
    }
}

/* The vertex and texture-coordinate arrays are enabled by the renderer; colors only here. */
JNIEXPORT void JNICALL Java_com_belberex_renderer_vertexBuffer_VertexBuffer_draw(JNIEnv *env, jobject obj,
        jint mode)
{
    VertexBuffer *vb = getObject(env, obj);
    if (vb == NULL || vb->maxDrawIndexes <= 0) {
        return;
    }
    glVertexPointer(3, GL_FLOAT, 0, vb->pos);
    glTexCoordPointer(2, GL_FLOAT, 0, vb->tex);
    if (vb->color != NULL) {
        glEnableClientState(GL_COLOR_ARRAY);
        glColorPointer(4, GL_FLOAT, 0, vb->color);
    }
    glDrawElements(mode, vb->maxDrawIndexes, GL_UNSIGNED_SHORT, vb->indexes);
    if (vb->color != NULL) {
        glDisableClientState(GL_COLOR_ARRAY);
    }
}

/*--- Line ---*/

typedef struct {
    float x1, y1, x2, y2;
} Line;

static Line *getLine(JNIEnv *env, jobject obj)
{
    Line *line = getObject(env, obj);
    if (line == NULL) {
        line = calloc(1, sizeof(Line));
        setObject(env, obj, line);
    }
    return line;
}

static void readPoint(JNIEnv *env, jobject point, float *x, float *y)
{
    jclass cls = (*env)->GetObjectClass(env, point);
    *x = (*env)->GetFloatField(env, point, (*env)->GetFieldID(env, cls, "x", "F"));
    *y = (*env)->GetFloatField(env, point, (*env)->GetFieldID(env, cls, "y", "F"));
}

static void writePoint(JNIEnv *env, jobject point, float x, float y)
{
    jclass cls = (*env)->GetObjectClass(env, point);
    (*env)->SetFloatField(env, point, (*env)->GetFieldID(env, cls, "x", "F"), x);
    (*env)->SetFloatField(env, point, (*env)->GetFieldID(env, cls, "y", "F"), y);
}

static jobject newPoint(JNIEnv *env, float x, float y)
{
    jclass cls = (*env)->FindClass(env, "com/belberex/math/Point");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(FF)V"), x, y);
}

/* The point of the segment nearest to (x, y). */
static void closest(const Line *line, float x, float y, float *cx, float *cy)
{
    float dx = line->x2 - line->x1;
    float dy = line->y2 - line->y1;
    float len2 = dx * dx + dy * dy;
    float t = len2 > 0.0f ? ((x - line->x1) * dx + (y - line->y1) * dy) / len2 : 0.0f;
    t = t < 0.0f ? 0.0f : (t > 1.0f ? 1.0f : t);
    *cx = line->x1 + dx * t;
    *cy = line->y1 + dy * t;
}

JNIEXPORT void JNICALL Java_com_belberex_math_line_Line_destroy(JNIEnv *env, jobject obj)
{
    free(takeObject(env, obj));
}

JNIEXPORT void JNICALL Java_com_belberex_math_line_Line_set(JNIEnv *env, jobject obj, jobject p1, jobject p2)
{
    Line *line = getLine(env, obj);
    readPoint(env, p1, &line->x1, &line->y1);
    readPoint(env, p2, &line->x2, &line->y2);
}

JNIEXPORT jobject JNICALL Java_com_belberex_math_line_Line_getPos1(JNIEnv *env, jobject obj)
{
    Line *line = getLine(env, obj);
    return newPoint(env, line->x1, line->y1);
}

JNIEXPORT jobject JNICALL Java_com_belberex_math_line_Line_getPos2(JNIEnv *env, jobject obj)
{
    Line *line = getLine(env, obj);
    return newPoint(env, line->x2, line->y2);
}

JNIEXPORT jobject JNICALL Java_com_belberex_math_line_Line_closestPoint(JNIEnv *env, jobject obj, jobject pos)
{
    float x, y, cx, cy;
    readPoint(env, pos, &x, &y);
    closest(getLine(env, obj), x, y, &cx, &cy);
    return newPoint(env, cx, cy);
}

JNIEXPORT jboolean JNICALL Java_com_belberex_math_line_Line_isPointInLineSegment(JNIEnv *env, jobject obj,
        jobject pos)
{
    float x, y, cx, cy;
    readPoint(env, pos, &x, &y);
    closest(getLine(env, obj), x, y, &cx, &cy);
    return hypotf(x - cx, y - cy) <= 1e-3f;
}

/* The path travelled this frame is the segment; it hits when it comes within bullRadius. */
JNIEXPORT jboolean JNICALL Java_com_belberex_math_line_Line_checkHitAsBullet(JNIEnv *env, jobject obj,
        jobject bullPos, jfloat bullRadius, jobject frameMove)
{
    float x, y, cx, cy;
    readPoint(env, bullPos, &x, &y);
    closest(getLine(env, obj), x, y, &cx, &cy);
    return hypotf(x - cx, y - cy) <= bullRadius;
}

/* Where the line crosses the circle; each crossing is valid when it lies on the segment. */
JNIEXPORT jboolean JNICALL Java_com_belberex_math_line_Line_intersectCircle(JNIEnv *env, jobject obj,
        jobject pos, jfloat radius, jobject result)
{
    Line *line = getLine(env, obj);
    float px, py;
    readPoint(env, pos, &px, &py);

    float dx = line->x2 - line->x1;
    float dy = line->y2 - line->y1;
    float fx = line->x1 - px;
    float fy = line->y1 - py;
    float a = dx * dx + dy * dy;
    float b = 2.0f * (fx * dx + fy * dy);
    float c = fx * fx + fy * fy - radius * radius;
    float disc = b * b - 4.0f * a * c;

    jboolean firstValid = JNI_FALSE, secondValid = JNI_FALSE;
    jclass cls = (*env)->GetObjectClass(env, result);
    if (a > 0.0f && disc >= 0.0f) {
        float root = sqrtf(disc);
        float t1 = (-b - root) / (2.0f * a);
        float t2 = (-b + root) / (2.0f * a);
        jobject first = (*env)->CallObjectMethod(env, result,
                (*env)->GetMethodID(env, cls, "getFirst", "()Lcom/belberex/math/Point;"));
        jobject second = (*env)->CallObjectMethod(env, result,
                (*env)->GetMethodID(env, cls, "getSecond", "()Lcom/belberex/math/Point;"));
        writePoint(env, first, line->x1 + dx * t1, line->y1 + dy * t1);
        writePoint(env, second, line->x1 + dx * t2, line->y1 + dy * t2);
        firstValid = t1 >= 0.0f && t1 <= 1.0f;
        secondValid = t2 >= 0.0f && t2 <= 1.0f;
    }
    (*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, cls, "setFirstValid", "(Z)V"), firstValid);
    (*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, cls, "setSecondValid", "(Z)V"), secondValid);
    return firstValid || secondValid;
}
